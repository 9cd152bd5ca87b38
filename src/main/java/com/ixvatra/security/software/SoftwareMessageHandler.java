/*
 * Applies app list updates for SoftwareManager2 on the handler's thread. It handles scan results
 * (80, 13, 40), size results (11), uninstall requests from row buttons (10) and uninstall outcomes
 * (14). Every message is dropped once manager.stopped is set.
 */
package com.ixvatra.security.software;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.ContactInfo;
import com.daltevex.mosecurity.model.LookupResult;

final class SoftwareMessageHandler extends Handler {
    final SoftwareManager2 manager;

    SoftwareMessageHandler(final SoftwareManager2 manager) {
        super();
        this.manager = manager;
    }

    public final void handleMessage(Message message) {
        if (manager.stopped) {
            return;
        }
        switch (message.what) {
            case 80: {
                ContactInfo app = (ContactInfo) message.obj;
                // System apps arrive one per message and are appended after the -1 header; the
                // scan has already raised systemAppCount.
                manager.allItems.add(new LookupResult(1, app));
                break;
            }
            case 13: {
                manager.allAdapter = new SoftwareListAdapter(manager, manager.allItems);
                int i = 0;
                // Copies indexes 0 to userAppCount inclusive, which is the -2 header plus every
                // user app. With 2 user apps this takes [-2, B, A] and leaves out the -1 header.
                // Because userItems is a prefix of allItems, a position in the user list names the
                // same entry in allAdapter.
                while (i <= manager.userAppCount) {
                    manager.userItems.add(manager.allItems.get(i));
                    ++i;
                }
                manager.userAdapter = new SoftwareListAdapter(manager, manager.userItems);
                manager.listView.setAdapter(manager.userAdapter);
                // The loading indicator is hidden as soon as the first list appears.
                if (manager.findViewById(R.id.software_load_waiting_layout).getVisibility() == View.VISIBLE) {
                    manager.findViewById(R.id.software_load_waiting_layout).setVisibility(View.GONE);
                    break;
                }
                break;
            }
            case 2: {
                // Shows the full list and hides the loading indicator if it is still visible.
                manager.listView.setAdapter(manager.allAdapter);
                if (manager.findViewById(R.id.software_load_waiting_layout).getVisibility() == View.VISIBLE) {
                    manager.findViewById(R.id.software_load_waiting_layout).setVisibility(View.GONE);
                    break;
                }
                break;
            }
            case 40: {
                manager.onScanFinished();
                break;
            }
            case 11: {
                // The size is written into the shared LookupResult, so refreshing both adapters
                // updates whichever list is visible.
                long packageSize = message.getData().getLong("package_size");
                ((LookupResult) message.obj).getContact().setTimestamp(packageSize);
                manager.userAdapter.notifyDataSetChanged();
                manager.allAdapter.notifyDataSetChanged();
                break;
            }
            case 10: {
                manager.selectedPosition = message.arg1;
                // arg1 is the row position sent by the uninstall button. Looking it up in
                // allAdapter works for user rows because both lists share the same leading
                // entries.
                LookupResult appInfo = manager.allAdapter.getAppInfo(manager.selectedPosition);
                SoftwareManager2.uninstall(manager, appInfo.getContact().getNumber(), manager.selectedPosition);
                break;
            }
            case 14: {
                // arg1 0 only shows the root failure toast. arg1 1 removes the selected entry from
                // whichever adapter is currently shown, then shows the success toast; any other
                // value does nothing.
                final int handleType = message.arg1;
                //在获取root权限界面点击“忽略”时
                if (handleType == 0) {
                    Toast.makeText(manager, R.string.msg_enter_root_failed, Toast.LENGTH_LONG).show();
                }
                //卸载成功时
                else if (handleType == 1) {
                    ((SoftwareListAdapter) manager.listView.getAdapter()).removeItem(manager.selectedPosition);
                    Toast.makeText(manager, R.string.toast_system_software_uninstall_successed, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
