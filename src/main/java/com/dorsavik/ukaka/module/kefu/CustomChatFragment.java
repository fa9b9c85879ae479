/*
 * Builds its view in code: a padded vertical list in a ScrollView, one TextView per text message.
 * onMessageSent is the only method that fills the list; each call clears it and rebuilds it from
 * the full stored conversation, and onViewCreated calls it once for the first draw.
 */
package com.dorsavik.ukaka.module.kefu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorsavik.ukaka.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

/**
 * The chat with the service number KefuActivity passes as "extra_service_im_number": the
 * conversation's text messages, oldest first, the user's own on the right. KefuActivity calls
 * onMessageSent after it stores a message, which redraws the list.
 */
public class CustomChatFragment extends Fragment {
    /**
     * Set in onCreateView; before then it is null and onMessageSent returns at once.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.s16);
        list.setPadding(padding, padding, padding, padding);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onMessageSent();
    }

    public void onMessageSent() {
        if (list == null) return;
        // Cleared first, so each call redraws the whole history instead of appending the newest
        // message.
        list.removeAllViews();
        // requireArguments throws when the fragment has no arguments.
        String serviceImNumber = requireArguments().getString("extra_service_im_number");
        for (Message message : ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMessages()) {
            // Non-text bodies are skipped, so only text messages appear.
            if (!(message.body() instanceof EMTextMessageBody)) continue;
            TextView tv = new TextView(requireContext());
            tv.setText(((EMTextMessageBody) message.body()).getMessage());
            tv.setTextSize(15);
            // Sent messages align to the end, all others to the start.
            tv.setGravity(message.direct() == Message.Direct.SEND ? Gravity.END : Gravity.START);
            // Full width, so the gravity above can place the text at either side.
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
