/*
 * Shows the anti-theft command screen inside the shared titled layout, and wires its two buttons
 * to separate click listeners that each receive this activity.
 */
package com.ixvatra.security.protection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

public class PreventTheftCommandActivity extends BaseTitleActivity {
    private Button showButton;

    private Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setTitledContentView(savedInstanceState, R.layout.kn_protection_command,
                R.string.protection_title_command);

        showButton = (Button) findViewById(R.id.btn_show);
        sendButton = (Button) findViewById(R.id.btn_send);

        showButton.setOnClickListener(showClickListener);
        sendButton.setOnClickListener(sendClickListener);
    }

    /**
     * Both listeners are set in field initializers, so they exist before onCreate runs and are
     * never null when attached to the buttons.
     */
    View.OnClickListener showClickListener = new CommandInfoClickListener(this);

    View.OnClickListener sendClickListener = new CommandSendClickListener(this);
}
