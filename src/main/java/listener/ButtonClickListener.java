/*
 * One listener class for two buttons, chosen by kind. target is cast to the activity that the kind
 * belongs to, so kind and target must match or onClick throws ClassCastException.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.login.ResetPasswordActivity;

/**
 * The app's own click listeners, one per kind:
 * 1: a photo folder's "take photo" adds a new photo; 2: the reset password screen's "get code"
 * starts its 60 s countdown.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kinds other than 1 and 2 match no case and do nothing.
        switch (kind) {
            case 1: {
                PhotoListsActivity activity = (PhotoListsActivity) target;
                // selectedIndex is set one past the last photo: with 3 photos it becomes 3.
                activity.selectedIndex = activity.photoFiles.size();
                // The result comes back to PhotoListsActivity under request code 10015.
                activity.startActivityForResult(new Intent(activity, CameraActivity2.class), 10015);
                break;
            }
            case 2:
                ((ResetPasswordActivity) target).countdownButton.start(60);
                break;
        }
    }
}
