/*
 * Shows the privacy-policy consent dialog and reports the user's choice to a ClickNextListener.
 * onCreateView inflates the layout and binds its views, and onViewCreated then rebuilds the
 * agreement text with two tappable links and four bold phrases. Either button notifies the
 * listener, if one is set, and then dismisses the dialog, so the caller decides what agreeing or
 * refusing leads to.
 */
package com.dorsavik.ukaka.module.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.util.APPUtils;

public class PrivacyPolicyDialog extends ExposedDialogFragment {
    @BindView(R.id.tv_xieyi)
    public TextView tvXieyi;

    /**
     * May be null, in which case the buttons only dismiss the dialog. It is read at click time, so
     * it can be set any time before a button is tapped.
     */
    public ClickNextListener clickNextListener;

    /**
     * Attaches an empty arguments bundle, because the dialog takes no parameters.
     */
    public static PrivacyPolicyDialog newInstance() {
        Bundle args = new Bundle();
        PrivacyPolicyDialog fragment = new PrivacyPolicyDialog();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        // Binding here fills tvXieyi, which onViewCreated reads next.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_agree, R.id.tv_not_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_agree:
                if (clickNextListener != null)
                    clickNextListener.onNext();
                break;
            case R.id.tv_not_agree:
                if (clickNextListener != null)
                    clickNextListener.onRefuse();
                break;
        }
        // Dismissal follows the callback. The state-loss variant lets it proceed even after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The span work below needs the layout text to contain both 《…》 pairs and each of the four
        // phrases. indexOf returns -1 for a missing one, and setSpan then throws.
        String agreement = tvXieyi.getText().toString();

        SpannableString sp = new SpannableString(agreement);

        ClickableSpan privacyRight = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (!APPUtils.isFastClick())
                    WebViewActivity.toWebView(getContext(), AppConfig.H5_USER_PRIVACY_POLICY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed colour with no underline. super applies the default
                // link styling first, and these two calls override it.
                ds.setColor(Color.parseColor("#4480EF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan exemptionAgreement = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                if (!APPUtils.isFastClick())
                    WebViewActivity.toWebView(getContext(), AppConfig.USERAGREEMENT_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4480EF"));
                ds.setUnderlineText(false);
            }
        };


        // The text from the first 《 to the first 》 becomes the privacy-policy link, and the last
        // pair becomes the user-agreement link. The +1 takes in the closing bracket: with 《 at 10
        // and 》 at 15, the span covers 10 to 16, both brackets included. If the text had only one
        // pair, both links would cover the same range.
        sp.setSpan(privacyRight, agreement.indexOf("《"), agreement.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(exemptionAgreement, agreement.lastIndexOf("《"), agreement.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan3 = new StyleSpan(Typeface.BOLD);


        String txt1 = "设备信息";
        int index = agreement.indexOf(txt1);
        // Each phrase is bolded at its first occurrence only, from index up to index plus the
        // phrase length.
        sp.setSpan(styleSpan, index, index + txt1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String txt2 = "拍照和相册权限";
        int index1 = agreement.indexOf(txt2);
        sp.setSpan(styleSpan1, index1, index1 + txt2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String txt3 = "麦克风权限";
        int index3 = agreement.indexOf(txt3);
        sp.setSpan(styleSpan2, index3, index3 + txt3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String txt4 = "请您在使用UKAKA APP前认真阅读我们完整的";
        int index4 = agreement.indexOf(txt4);
        sp.setSpan(styleSpan3, index4, index4 + txt4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvXieyi.setMovementMethod(ScrollingMovementMethod.getInstance());

        // LinkMovementMethod replaces the scrolling method set just above. It routes taps to the
        // ClickableSpans and, as a ScrollingMovementMethod subclass, still scrolls the text.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());

        // A transparent highlight stops a coloured box from showing over a tapped link.
        tvXieyi.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvXieyi.setText(sp);
    }

    public PrivacyPolicyDialog setClickNextListener(ClickNextListener clickNextListener) {
        this.clickNextListener = clickNextListener;
        return this;
    }

    /**
     * onNext fires for the agree button and onRefuse for the not-agree button, each just before
     * the dialog dismisses itself.
     */
    public interface ClickNextListener {
        void onNext();

        void onRefuse();
    }
}
