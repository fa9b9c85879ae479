/*
 * Base fragment that gives subclasses view visibility helpers, loading-progress and title calls
 * forwarded to a BaseActivity host, and a packer for a single "data" argument. The lifecycle runs
 * in order: onAttach keeps the activity, onCreate takes the DollService from a BaseActivity host,
 * onCreateView inflates getLayoutId and binds the views with ButterKnife, and onViewCreated
 * installs an optional toolbar before calling initData. Views are unbound in onDestroyView only
 * after enableUnbind. getApi falls back to creating a service from App.retrofit when none was
 * taken from the host.
 */
package com.dorsavik.ukaka.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.net.DollService;

import java.io.Serializable;

public abstract class CompatFragment extends Fragment {
    public DollService api;

    public Activity activity;

    /**
     * Returns null until the fragment has a view, for example before onCreateView or after
     * onDestroyView.
     */
    public <T extends View> T findView(int id) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    public void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void invisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses between show and hide, so a false value gives GONE rather than INVISIBLE.
     */
    public void setVisible(boolean visible, View... views) {
        if (visible) {
            show(views);
        } else {
            hide(views);
        }
    }

    public void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Relies on the activity stored in onAttach; with no BaseActivity host, nothing is shown.
     */
    public void showLoadingProgress() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingProgress();
        }
    }

    public void setActivityTitle(CharSequence title) {
        if (getActivity() instanceof BaseActivity) {
            getActivity().setTitle(title);
        }
    }

    /**
     * Replaces the fragment arguments with a bundle that holds val under the key "data"; a null
     * val leaves the arguments untouched.
     */
    public void setInputArguments(Object val) {
        if (val == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The checks run in order, so a String goes through putString even though it is also
        // Serializable.
        if (val instanceof Integer) {
            bundle.putInt("data", (int) val);
        } else if (val instanceof Float) {
            bundle.putFloat("data", (float) val);
        } else if (val instanceof Double) {
            bundle.putDouble("data", (double) val);
        } else if (val instanceof String) {
            bundle.putString("data", (String) val);
        } else if (val instanceof Long) {
            bundle.putLong("data", (long) val);
        } else {
            // A value that matches none of these branches, such as a Boolean, still reaches
            // setArguments, but with an empty bundle.
            if (val instanceof Parcelable) {
                bundle.putParcelable("data", (Parcelable) val);
            } else if (val instanceof Serializable) {
                bundle.putSerializable("data", (Serializable) val);
            }
        }
        setArguments(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void onEventMainThread(MsgEvent event) {
        // 子类按需重写
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContext.init(getContext());
        if (getActivity() instanceof BaseActivity) {
            api = ((BaseActivity) getActivity()).getApi();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public Unbinder unbinder;
    public boolean unbindOnDestroy;

    public abstract int getLayoutId();

    public void enableUnbind() {
        unbindOnDestroy = true;
    }


    public void initData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbindOnDestroy && unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is optional; when the layout contains R.id.toolbar, the host must be an
        // AppCompatActivity or the cast throws.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            }
        }

        // initData runs last, after the views are bound and the toolbar is set.
        initData();

    }

    /**
     * Sets only the text color of each view and skips null entries.
     */
    public void setTextBgColor(int color, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public DollService getApi() {
        // Creates the service lazily when onCreate found no BaseActivity host, or when getApi runs
        // before onCreate.
        if (api == null) {
            api = App.retrofit.create(DollService.class);
        }
        return api;
    }
}
