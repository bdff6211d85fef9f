/*
 * Handles the server's reply to a name change on the edit-name screen. Code 0 counts as success:
 * it shows a toast, posts two events on the default EventBus, a general user-info refresh and one
 * carrying the new name, then closes the activity. Any other code shows the server's message and
 * keeps the screen open for another try.
 */
package app.ui.listener;

import org.greenrobot.eventbus.EventBus;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.UpdateFieldsBean;
import com.lorreria.jzmfsmgjj.bean.event.RefreshUserInfoEventBus;
import com.lorreria.jzmfsmgjj.bean.event.RefreshUsernameEvent;
import com.lorreria.jzmfsmgjj.ui.activity.setting.EditNameActivity;

import io.reactivex.functions.Consumer;

import app.common.ToastUtils;

/**
 * 编辑名字消费者
 */
public final class EditNameConsumer implements Consumer<UpdateFieldsBean> {
    public final EditNameActivity activity;
    public final String name;

    public EditNameConsumer(EditNameActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void accept(UpdateFieldsBean result) {
        if (result.getData().getCode() == 0) {
            ToastUtils.show(this.activity.getString(R.string.edit_success));
            EventBus.getDefault().post(new RefreshUserInfoEventBus());
            EventBus.getDefault().post(new RefreshUsernameEvent(this.name));
            this.activity.finish();
        } else {
            ToastUtils.show(result.getData().getMsg());
        }

    }
}
