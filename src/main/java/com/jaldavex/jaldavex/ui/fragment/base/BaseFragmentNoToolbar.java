/*
 * Binds ButterKnife views once the fragment's view exists and makes subclasses handle back
 * presses, without the host check, progress or message helpers that BaseFragment adds.
 */
package com.jaldavex.jaldavex.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;

public abstract class BaseFragmentNoToolbar extends MvpAppCompatFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    public abstract void onBackPressed();
}
