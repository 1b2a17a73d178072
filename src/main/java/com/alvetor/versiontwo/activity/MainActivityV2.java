package com.alvetor.versiontwo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.api.response.ShopColorCode;
import com.alvetor.arsenal.fragments.mails.MailHomeFragment;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.betting.dialogs.ForceUpdateDialog;
import com.alvetor.betting.viewmodel.AppUpdateViewModel;
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer;
import com.veltara.authentication.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The launcher: the home container in the content frame; module screens opened from the home are
 * added over it, and gotoMainHome takes them off again.
 */
@AndroidEntryPoint
public class MainActivityV2 extends Hilt_MainActivityV2 {

    /** The shop's colour names and codes, loaded once for the product screens. */
    public static List<ShopColorCode> shopColorCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            FragmentUtils.changeFragment(this, R.id.content_frame, FragmentWCHomeContainer.Companion.newInstance(), false);
        }
        // An update Play allows to install at once must be taken before the app is used.
        AppUpdateViewModel updates = new ViewModelProvider(this).get(AppUpdateViewModel.class);
        updates.getUpdateAvailabilityData().observe(this, available -> {
            if (available && getSupportFragmentManager().findFragmentByTag(ForceUpdateDialog.LOG_TAG) == null) {
                new ForceUpdateDialog().show(getSupportFragmentManager(), ForceUpdateDialog.LOG_TAG);
            }
        });
        updates.checkForAppUpdate(this);
    }

    /** The account: sign-in first, which leads on to the account pages. */
    public void openProfile() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void openEmails() {
        FragmentUtils.addNewFragment(this, R.id.content_frame, MailHomeFragment.newInstance());
    }

    public void gotoMainHome() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
