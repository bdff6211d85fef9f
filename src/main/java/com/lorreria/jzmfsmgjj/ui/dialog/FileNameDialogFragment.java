/*
 * Shows a centered, cancelable dialog with a text field for entering a file name. onCreateDialog
 * inflates the layout and sizes the window, then onActivityCreated wires the cancel and confirm
 * buttons to onClick. A confirmed non-blank name goes to the registered OnRenameClickListener
 * before the dialog closes.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class FileNameDialogFragment extends BaseDialogFragment implements View.OnClickListener {

	private EditText name;
	private OnRenameClickListener onRenameClickListener;

	@Override
	public boolean canCancel() {
		return true;
	}

	@Override
	public int getDialogStyle() {
		return R.style.dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_file_name;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Relies on mRootView having been inflated in onCreateDialog, which the DialogFragment
		// lifecycle runs before this callback.
		mRootView.findViewById(R.id.cancel).setOnClickListener(this);
		mRootView.findViewById(R.id.confirm).setOnClickListener(this);
		name = mRootView.findViewById(R.id.name);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.cancel){
			dismiss();
		}else if(id == R.id.confirm){
			// Leading and trailing spaces are trimmed, so input made only of spaces counts as
			// empty: a toast appears and the dialog stays open.
			String str = name.getText().toString().trim();
			if(TextUtils.isEmpty(str)){
				Toast.makeText(mContext, getResources().getString(R.string.please_enter_the_file_name), Toast.LENGTH_SHORT).show();
				return;
			}
			// The listener is optional. Without one, confirming just closes the dialog and the
			// name is dropped.
			if(onRenameClickListener != null){
				onRenameClickListener.onRenameClick(str);
			}
			dismiss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// mContext becomes the hosting activity, which the inflater, the dialog and the width
		// conversion below all use.
		mContext = new WeakReference<Context>(getActivity()).get();
		mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
		Dialog dialog = new Dialog(mContext, getDialogStyle());
		dialog.setContentView(mRootView);
		// Both the back press and taps outside dismiss the dialog, in line with canCancel
		// returning true.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		setWindowAttributes(window);
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	public void setOnRenameClickListener(OnRenameClickListener onRenameClickListener) {
		this.onRenameClickListener = onRenameClickListener;
	}

	@Override
	public void setWindowAttributes(Window window) {
		window.setWindowAnimations(R.style.platform_dialog_bottom_to_center);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Width is fixed at 280 dp passed through CommonUtils.dp2px, while height wraps the
		// inflated content.
		layoutParams.width = CommonUtils.dp2px(mContext, 280.0F);
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
	}

	public interface OnRenameClickListener{
		void onRenameClick(String fileName);
	}

}
