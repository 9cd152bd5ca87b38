package com.ixvatra.security.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The main screen, reached only through the licence gate (SplashActivity, LicStatusActivity).
 * Two tabs sit over a ViewFlow of two pages: the status card and the entries to each feature.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    View leftTab;
    View rightTab;
    ViewFlow viewFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        leftTab = findViewById(R.id.leftTab);
        rightTab = findViewById(R.id.rightTab);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);

        viewFlow = (ViewFlow) findViewById(R.id.main_flow);
        LayoutInflater inflater = getLayoutInflater();
        View statusPage = inflater.inflate(R.layout.main_page_status, viewFlow, false);
        View toolsPage = inflater.inflate(R.layout.main_page_tools, viewFlow, false);
        viewFlow.setOnViewSwitchListener(new TabSwitchListener(this));
        viewFlow.setAdapter(new MainPageAdapter(new View[] { statusPage, toolsPage }));
        viewFlow.setSelection(0);

        int[] entries = { R.id.main_entry_firewall, R.id.main_entry_calltools,
                R.id.main_entry_contacts, R.id.main_entry_backup, R.id.main_entry_traffic,
                R.id.main_entry_process, R.id.main_entry_software, R.id.main_entry_antitheft,
                R.id.main_entry_settings, R.id.main_entry_feedback };
        for (int id : entries) {
            toolsPage.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Class<?> screen = null;
        switch (view.getId()) {
            case R.id.leftTab:
                viewFlow.setSelection(0);
                return;
            case R.id.rightTab:
                viewFlow.setSelection(1);
                return;
            default:
                break;
        }
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
    }
}
