/*
 * Shows the privacy notice as a full-width, dialog-style activity and returns the user's choice as
 * a result code. initData first shows the resource text, run through toHalfWidth, in a scrolling
 * view. It then replaces that text with one built from five hard-coded pieces, where each piece
 * gets its own colour and size span and the two bracketed titles get an AgreementSpan. Agree sets
 * result 777; refuse and the back key set 888; each path then finishes the activity.
 */
package com.lorreria.jzmfsmgjj.ui.activity.start;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.dialog.AgreementSpan;

import java.util.ArrayList;

public class PrivacyPolicyDialogAct extends BaseActivity {

    public static final int RESULT_NONE = 0;
    public Button agreeButton;
    public TextView refuseText;
    public TextView policyText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initData() {
        // These three view fields are only valid once initData has run.
        agreeButton = findViewById(R.id.privacy_policy_agree);
        refuseText = findViewById(R.id.privacy_policy_refuse);
        policyText = findViewById(R.id.privacy_policy_content);

        // Width fills the screen and height wraps the text, so the window sizes itself like a
        // dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        String content = getString(R.string.privacy_policy_content);
        // This text is shown only until the span-built text below replaces it at
        // setText(spannableInfo).
        String newStr = toHalfWidth(content);
        policyText.setText(newStr);
        policyText.setMovementMethod(ScrollingMovementMethod.getInstance());
        /**
         * 多字体配置项
         * **/
        ArrayList<String> specialText = new ArrayList<String>();
        ArrayList<Integer> specialColor = new ArrayList<Integer>();
        ArrayList<Float> specialSize = new ArrayList<Float>();

        specialText.add("请您使用前充分阅读我们的");

        specialText.add("《用户协议》");

        specialText.add("和");

        specialText.add("《隐私策略》");

        specialText.add("，需要使用的个人信息说明如下：\n" +
                "1、当您使用本应用或应用后台运行时，我们会收集您的设备型号、软件系统版本、获取软件安装列表、Mac地址、唯一设备标识符(IMEI、IMSI、Android_ID、IDFA)、IP、设备序列号来标识唯一用户，从而进行统计分析以 便我们为您提供信息展示的最优方案；\n" +
                "2、电话设备：我们会申请电话/设备权限，收集设备识别码相关信息，用于信息推送和安全风控；拒绝该权限，将影响推送的准确度和账户安全状态的提示；\n" +
                "3、存储权限：当您使用合并长图时，我们需要申请读写权限，以获得手机本地图片，合成后好存储在本地以供您使用；使用截屏功能的时候也可以保存截图后的效果图片到您的手机里面使用\n"+
                "4、位置信息：为了为用户提供实时天气查询服务。本应用需要获取您的位置权限，我们会请求您授权位置权限。 如果您拒绝授权，将无法为您实时提供当前所在位置区域的天气资讯。\n" +
                "5、我们使用的SDK技术，由合作第三方机构提供，我们仅能知悉其要求获得授权的权限（IMEI、IMSI、MAC地址、\n" +
                "获取软件安装列表）。"
        );
        //文字颜色内容
        specialColor.add(0xff3D3D3D);

        specialColor.add(0xff4898FC);

        specialColor.add(0xff3D3D3D);

        specialColor.add(0xff4898FC);

        specialColor.add(0xff3D3D3D);

        specialColor.add(0xff4898FC);

        //文字大小内容
        specialSize.add(14f);
        specialSize.add(14f);
        specialSize.add(14f);
        specialSize.add(14f);
        specialSize.add(14f);
        specialSize.add(14f);

        // The pieces are joined in list order, so each piece's range in the joined string follows
        // the pieces before it.
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < specialText.size(); i++) {
            str.append(specialText.get(i));
        }
        SpannableString spannableInfo = new SpannableString(str.toString());

        for (int i = 0; i < specialText.size(); i++) {
            // indexOf returns the first match, so each piece must not appear earlier in the joined
            // string. For example, "和" (piece 2) is found at its own place only because pieces 0
            // and 1 don't contain it; otherwise its span would cover the wrong range.
            int start = str.toString().indexOf(specialText.get(i));
            int end = start + specialText.get(i).length();
            // The two agreement titles (pieces 1 and 3) open their pages.
            if (i == 1 || i == 3) {
                // Piece 1 is given AgreementSpan argument 0 and piece 3 is given argument 1.
                spannableInfo.setSpan(new AgreementSpan(this, i == 1 ? 0 : 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        // Each piece gets its own span object, because setting the same span object again on a
        // Spannable moves it rather than adding a second one.
        ArrayList<ForegroundColorSpan> mColorSpanList = new ArrayList<ForegroundColorSpan>();
        for (int i = 0; i < specialColor.size(); i++) {
            mColorSpanList.add(new ForegroundColorSpan(specialColor.get(i)));

        }
        for (int i = 0; i < specialText.size(); i++) {
            int start = str.toString().indexOf(specialText.get(i));
            int end = start + specialText.get(i).length();
            spannableInfo.setSpan(mColorSpanList.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ArrayList<AbsoluteSizeSpan> mSizeSpanList = new ArrayList<AbsoluteSizeSpan>();
        for (int i = 0; i < specialSize.size(); i++) {
            // The false flag means the size is in pixels, so spToPx converts the sp values first.
            mSizeSpanList.add(new AbsoluteSizeSpan(spToPx(specialSize.get(i)), false));

        }
        for (int i = 0; i < specialText.size(); i++) {
            int start = str.toString().indexOf(specialText.get(i));
            int end = start + specialText.get(i).length();
            spannableInfo.setSpan(mSizeSpanList.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight stops a tapped title from keeping a coloured background.
        // LinkMovementMethod is what sends taps to the clickable spans, and because it extends
        // ScrollingMovementMethod it keeps scrolling working after it replaces the earlier method.
        policyText.setHighlightColor(Color.TRANSPARENT);
        policyText.setClickable(true);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(spannableInfo);

        // Both controls use the activity as their listener, and handleClick tells them apart by
        // view id.
        agreeButton.setOnClickListener(this);
        refuseText.setOnClickListener(this);
    }

    /**
     * Scales sp by scaledDensity and rounds to the nearest pixel by adding 0.5 before truncating.
     * For example, 14 with a density of 2.625 gives 36.75 + 0.5 = 37.25, which becomes 37.
     */
    private int spToPx(float fontSize) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (fontSize * fontScale + 0.5f);
    }

    /**
     * Works on a char copy of the input. 12288 becomes 32, and chars strictly between 65280 and
     * 65375 are shifted down by 65248, so 65281..65374 map to 33..126 (for example, 65313 becomes
     * 65). All other chars are unchanged.
     */
    private String toHalfWidth(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 12288) {
                chars[i] = (char) 32;
                continue;
            }
            if (chars[i] > 65280 && chars[i] < 65375)
                chars[i] = (char) (chars[i] - 65248);
        }
        return new String(chars);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sets the same 888 result as refuse and returns true, so super doesn't handle the
        // key a second time. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(888);

            finish();

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void handleClick(View view) {
        int id = view.getId();
        // Clicks on any view other than these two ids are ignored, and no result is set.
        if (id == R.id.privacy_policy_agree) {
            setResult(777);
            finish();
        } else if (id == R.id.privacy_policy_refuse) {
            setResult(888);
            finish();
        }
    }
}
