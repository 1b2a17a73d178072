package com.alvetor.versiontwo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alvetor.androidcore.appmode.AppModeMainResponse;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.api.response.ShopColorCode;
import com.alvetor.arsenal.fragments.mails.MailHomeFragment;
import com.alvetor.arsenal.sprefs.SharedPrefs;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.betting.dialogs.ForceUpdateDialog;
import com.alvetor.betting.viewmodel.AppUpdateViewModel;
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer;
import com.alvetor.versiontwo.viewmodels.activity.MainActivityViewModel;
import com.bumptech.glide.Glide;
import com.shopify.buy3.Storefront;
import com.veltara.authentication.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The launcher: the home container in the content frame; module screens opened from the home are
 * added over it, and gotoMainHome takes them off again.
 */
@AndroidEntryPoint
public class MainActivityV2 extends Hilt_MainActivityV2 implements MainActivityViewModel.ProductImagePreload {

    /** The shop's colour names and codes, loaded once for the product screens. */
    public static List<ShopColorCode> shopColorCodes = new ArrayList<>();

    private MainActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            FragmentUtils.changeFragment(this, R.id.content_frame, FragmentWCHomeContainer.Companion.newInstance(), false);
        }
        // The activity's data: the user id comes with the topic subscription, once the settings
        // it rests on are stored.
        viewModel = new MainActivityViewModel(this, this);
        viewModel.setAppModeCall(this::onAppMode);
        viewModel.loadNotificationSettings();
        viewModel.getAppModeData();
        viewModel.getShopeColourCode();
        viewModel.loadStoreProducts(Storefront.ProductCollectionSortKeys.CREATED);
        // An update Play allows to install at once must be taken before the app is used.
        AppUpdateViewModel updates = new ViewModelProvider(this).get(AppUpdateViewModel.class);
        updates.getUpdateAvailabilityData().observe(this, available -> {
            if (available && getSupportFragmentManager().findFragmentByTag(ForceUpdateDialog.LOG_TAG) == null) {
                new ForceUpdateDialog().show(getSupportFragmentManager(), ForceUpdateDialog.LOG_TAG);
            }
        });
        updates.checkForAppUpdate(this);
    }

    /** The server's app mode decides the World Cup mode and the league offered besides the main one. */
    private void onAppMode(AppModeMainResponse response) {
        if (!response.isSuccess()) return;
        SharedPrefs.setCurrentWcAppMod(response.isWcMode());
        if (response.getAlternateLeague() != null) {
            SharedPrefs.saveAlternateLeague(response.getAlternateLeague());
        } else {
            SharedPrefs.removeAlternateLeague();
        }
        viewModel.justSubscribeToNotificationsTopic();
    }

    /** Store images are fetched ahead, so the shop's screens show them at once. */
    @Override
    public void preloadImage(String url) {
        runOnUiThread(() -> Glide.with(getApplicationContext()).load(url).preload());
    }

    /** The account: sign-in first, which leads on to the account pages. */
    public void openProfile() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void openEmails() {
        viewModel.openMails(MailHomeFragment.newInstance());
    }

    public void gotoMainHome() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
