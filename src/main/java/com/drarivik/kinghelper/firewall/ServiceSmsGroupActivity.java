package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.RuleDetail;
import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The senders of one service-SMS group: delete all SMS of the checked senders, move them to another
 * category, and per sender (long press) view its SMS, open the conversation or report the service.
 */
public class ServiceSmsGroupActivity extends ServicesSmsListActivity implements View.OnClickListener,
		AdapterView.OnItemLongClickListener
{
	/**
	 * Ids for showDialog; onCreateDialog builds each one.
	 */
	private static final int DIALOG_SENDER_ACTIONS = 1;
	private static final int DIALOG_DELETE = 2;
	private static final int DIALOG_MOVE = 3;

	SmsSenderAdapter groupAdapter;
	/** The sender that was long-pressed. */
	int selectedPosition;
	/** Index of the category chosen in the move dialog. */
	int checkedChoice;
	View reportView;

	private int category;
	/** The categories of the move dialog, in its order. */
	private int[] moveCategories;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_sms_group);
		category = getIntent().getIntExtra(EXTRA_CATEGORY, SmsCategory.OTHER);
		setTitle(getIntent().getStringExtra(EXTRA_TITLE));
		groupAdapter = new SmsSenderAdapter(this);
		setListAdapter(groupAdapter);
		getListView().setOnItemLongClickListener(this);
		findViewById(R.id.service_sms_group_delete_button).setOnClickListener(this);
		findViewById(R.id.service_sms_group_move_button).setOnClickListener(this);
	}

	/** Groups the inbox anew and keeps the senders of this group. */
	@Override
	void reloadGroupList()
	{
		List<SmsSender> senders = new ArrayList<SmsSender>();
		// The groups are built from the whole inbox, and only this activity's category is kept.
		for (SmsGroup group : (List<SmsGroup>) loadGroups().getGroups())
		{
			if (group.category == category)
			{
				senders.addAll(group.contents);
			}
		}
		// The superclass's onResume calls this method, after onCreate has set groupAdapter.
		groupAdapter.setSenders(senders);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// A tap ticks or unticks the sender here instead of opening a group as the superclass
		// does.
		SmsSender sender = (SmsSender) groupAdapter.getItem(position);
		sender.checked = !sender.checked;
		groupAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		selectedPosition = position;
		showDialog(DIALOG_SENDER_ACTIONS);
		// Returning true consumes the long press, so no tap follows it.
		return true;
	}

	@Override
	public void onClick(View v)
	{
		// Both buttons act on the checked senders, so neither shows its dialog without one.
		if (groupAdapter.getCheckedSenders().isEmpty())
		{
			Toast.makeText(this, R.string.firewall_service_sms_no_sender_checked, Toast.LENGTH_SHORT).show();
			return;
		}
		showDialog(v.getId() == R.id.service_sms_group_delete_button ? DIALOG_DELETE : DIALOG_MOVE);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id)
		{
		case DIALOG_SENDER_ACTIONS:
			builder.setItems(R.array.firewall_service_sms_sender_actions, new SmsGroupItemClickListener(this));
			break;
		case DIALOG_DELETE:
			builder.setTitle(R.string.sms_scanner_result_delete_title);
			builder.setMessage(R.string.firewall_service_sms_delete_message);
			builder.setPositiveButton(R.string.firewall_ok, new SmsGroupBulkActionListener(this));
			builder.setNegativeButton(R.string.firewall_cancel, null);
			break;
		case DIALOG_MOVE:
			List<RuleDetail> rules = FirewallListManager.getRules();
			List<UserCategory> own = userCategories.getCategories();
			// The library rules come first, then the user's categories; moveCategories has the
			// same indexes. For example, 2 rules and 1 category give 0 and 1 for the rules and 2
			// for the category.
			String[] titles = new String[rules.size() + own.size()];
			moveCategories = new int[titles.length];
			for (int i = 0; i < rules.size(); i++)
			{
				titles[i] = rules.get(i).label;
				moveCategories[i] = rules.get(i).kind;
			}
			for (int i = 0; i < own.size(); i++)
			{
				titles[rules.size() + i] = own.get(i).title;
				moveCategories[rules.size() + i] = own.get(i).category;
			}
			// Matches the item checked by default in the list below.
			checkedChoice = 0;
			builder.setTitle(R.string.firewall_service_sms_move_title);
			builder.setSingleChoiceItems(titles, 0, new SmsGroupSelectListener(this));
			builder.setPositiveButton(R.string.firewall_ok, new SmsGroupRefreshListener(this));
			builder.setNegativeButton(R.string.firewall_cancel, null);
			break;
		default:
			return super.onCreateDialog(id);
		}
		return builder.create();
	}

	/** Shows the SMS of the long-pressed sender. */
	void viewSelectedGroup()
	{
		// selectedPosition was set by the long press that opened the action dialog.
		SmsSender sender = (SmsSender) groupAdapter.getItem(selectedPosition);
		String[] bodies = new String[sender.messages.size()];
		for (int i = 0; i < bodies.length; i++)
		{
			bodies[i] = ((SMSContent) sender.messages.get(i)).body;
		}
		new AlertDialog.Builder(this).setTitle(sender.address).setItems(bodies, null).show();
	}

	/** Asks for the service's name and a detail, and reports the long-pressed sender. */
	void showReportDialog()
	{
		reportView = LayoutInflater.from(this).inflate(R.layout.dialog_service_sms_report, null);
		new AlertDialog.Builder(this).setTitle(R.string.firewall_service_sms_report_title).setView(reportView)
				.setPositiveButton(R.string.firewall_ok, new SmsReportDialogListener(this))
				.setNegativeButton(R.string.firewall_cancel, null).show();
	}

	/** Deletes the SMS of the checked senders on a worker thread. */
	void performBulkAction()
	{
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The progress bar counts checked senders.
		dialog.setMax(groupAdapter.getCheckedSenders().size());
		dialog.show();
		new SmsDeleteThread(this, dialog, new DeleteResultHandler(this)).start();
	}

	/** Moves the checked senders to the category chosen in the move dialog and groups anew. */
	void regroupMessages()
	{
		// checkedChoice indexes the titles of the move dialog, so it indexes moveCategories too.
		int target = moveCategories[checkedChoice];
		for (SmsSender sender : groupAdapter.getCheckedSenders())
		{
			// The category is stored per sender address, so later groupings of the inbox keep it.
			userCategories.setCategory(sender.address, target);
		}
		reloadGroupList();
	}
}
