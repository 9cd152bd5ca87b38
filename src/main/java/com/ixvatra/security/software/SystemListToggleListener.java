/*
 * Toggles between the user list and the full list that includes system apps. It keeps
 * showSystemApps, the title button label and the ListView adapter in step.
 */
package com.ixvatra.security.software;

import android.view.View;
import android.widget.Button;

import com.ikingsoftjp.mguardprooem1.R;

final class SystemListToggleListener implements View.OnClickListener {
    final SoftwareManager2 manager;

    SystemListToggleListener(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final void onClick(final View view) {
        // The label names the action of the next tap, so hiding the system apps sets the show text
        // and showing them sets the hide text.
        if (manager.showSystemApps) {
            manager.showSystemApps = false;
            ((Button) manager.findViewById(R.id.custom_title_button)).setText(R.string.show_system_software_list);
            manager.listView.setAdapter(manager.userAdapter);
            return;
        }
        manager.showSystemApps = true;
        ((Button) manager.findViewById(R.id.custom_title_button)).setText(R.string.hide_system_software_list);
        manager.listView.setAdapter(manager.allAdapter);
    }
}
