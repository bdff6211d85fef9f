package app.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.permission.PermissionRequestHelper;
import app.splash.ActivityStarter;

/**
 * A view-less fragment that asks for one permission group (arguments "request_code" and
 * "request_permissions") once it is resumed, hands the answer to its helper, and goes away.
 */
public final class PermissionFragment extends Fragment implements ActivityStarter {

    public PermissionRequestHelper helper;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, not only the first.
        helper.startRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code is passed on; the permissions and grant results are not.
        helper.onRequestFinished(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        helper.onPermissionResult(requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whatever request is still running when the fragment goes away.
        helper.cancelRequest();
    }

    public void removeFragment() {
        // Allowing state loss lets the removal go ahead after the activity has saved its state,
        // instead of throwing.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
