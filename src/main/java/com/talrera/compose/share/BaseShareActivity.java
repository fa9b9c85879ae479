/*
 * Abstract base for share screens. onCreate shows an empty layout and reads the serializable
 * "params" extra, then hands over to the subclass's initData. Subclasses implement initData,
 * downloadImage and share, and store their outcome through the setters. On finish, any stored
 * ThirdPartyRespond and ShareRespond are posted to the default EventBus before the activity
 * closes, so subscribers elsewhere receive the result of the screen.
 */
package com.talrera.compose.share;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.bean.ThirdPartyUser;
import com.talrera.compose.databinding.EmptyViewBinding;
import com.talrera.compose.main.ComposeManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public abstract class BaseShareActivity extends FragmentActivity {
    private @Nullable
    ThirdPartyRespond thirdPartyRespond;
    private @Nullable
    ThirdPartyUser thirdPartyUser;
    private @Nullable
    ShareRespond shareRespond;
    private @Nullable
    ShareParams shareParams;
    private @Nullable
    EmptyViewBinding emptyViewBinding;

    @Override
    public void finish() {
        // Releases the static reference to the bitmap being shared before anything else is done.
        ComposeManager.shareBitmap = null;
        // A response is posted only if a subclass stored one through its setter. When both are
        // set, both are posted, the third-party one first.
        if (thirdPartyRespond != null) {
            EventBus.getDefault().post(thirdPartyRespond);
        }
        if (shareRespond != null) {
            EventBus.getDefault().post(shareRespond);
        }
        // Posting comes before super.finish, so subscribers are notified even though this activity
        // is closing.
        super.finish();
    }

    public abstract void initData();

    public abstract void downloadImage();

    public abstract void share();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyViewBinding = EmptyViewBinding.inflate(getLayoutInflater());
        setContentView(emptyViewBinding != null ? emptyViewBinding.getRoot() : null);
        // With no extra, a new ThirdPartyUser is created and shareParams stays null. With an
        // extra, it must be a ShareParams or the cast throws ClassCastException.
        Serializable obj = getIntent().getSerializableExtra("params");
        if (obj == null) {
            thirdPartyUser = new ThirdPartyUser();
        } else {
            shareParams = (ShareParams) obj;
        }
        // initData runs last, after the binding and the params are set, so subclasses can read
        // them through the getters.
        initData();
    }

    public final @Nullable EmptyViewBinding getEmptyViewBinding() {
        return emptyViewBinding;
    }

    public final @Nullable ShareParams getShareParams() {
        return shareParams;
    }

    public final @Nullable ShareRespond getShareRespond() {
        return shareRespond;
    }

    public final @Nullable ThirdPartyRespond getThirdPartyRespond() {
        return thirdPartyRespond;
    }

    public final @Nullable ThirdPartyUser getThirdPartyUser() {
        return thirdPartyUser;
    }

    public final void setEmptyViewBinding(@Nullable EmptyViewBinding emptyViewBinding) {
        this.emptyViewBinding = emptyViewBinding;
    }

    public final void setShareParams(@Nullable ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    public final void setShareRespond(@Nullable ShareRespond shareRespond) {
        this.shareRespond = shareRespond;
    }

    public final void setThirdPartyRespond(@Nullable ThirdPartyRespond thirdPartyRespond) {
        this.thirdPartyRespond = thirdPartyRespond;
    }

    public final void setThirdPartyUser(@Nullable ThirdPartyUser thirdPartyUser) {
        this.thirdPartyUser = thirdPartyUser;
    }
}
