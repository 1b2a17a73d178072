/*
 * Runs the main screen. onCreate puts the home container in the content frame on a fresh start,
 * starts the view model's loads, watches for a forced update, registers the home receiver and
 * routes back presses through betting screens first. Push intents come in through onCreate or
 * onNewIntent and go to openFromPush, which adds a matching screen over the home or hands off to
 * openEmails or openProduct. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.alvetor.versiontwo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alvetor.androidchat.fragment.FragmentChatMainHome;
import com.alvetor.androidcore.appmode.AppModeMainResponse;
import com.alvetor.androidhome.dialogs.NewsArticleDialog;
import com.alvetor.androidmatch.fragments.MatchDetailNotificationFragment;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.api.response.ShopColorCode;
import com.alvetor.arsenal.fragments.mails.MailHomeFragment;
import com.alvetor.arsenal.fragments.store.ProductDetailFragment;
import com.alvetor.arsenal.fragments.table.BaseTableFragment;
import com.alvetor.arsenal.models.store.ProductModel;
import com.alvetor.arsenal.services.MyFirebaseMessagingService;
import com.alvetor.arsenal.sprefs.SharedPrefs;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.betting.activity.BettingMenuActivity;
import com.alvetor.betting.dialogs.ForceUpdateDialog;
import com.alvetor.betting.fragments.BettingContainerFragment;
import com.alvetor.betting.fragments.IOnBackPressedBetting;
import com.alvetor.betting.viewmodel.AppUpdateViewModel;
import com.alvetor.betting.viewmodel.BettingViewModel;
import com.alvetor.chat.view.fragment.dialogs.DialogListFragment;
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer;
import com.alvetor.versiontwo.fragments.newssocial.FeedBaseFragment;
import com.alvetor.versiontwo.fragments.podcast.PodcastFeedFragment;
import com.alvetor.versiontwo.fragments.video.VideoFeedFragment;
import com.alvetor.versiontwo.graphclient.StoreFrontGraphClient;
import com.alvetor.versiontwo.viewmodels.activity.MainActivityViewModel;
import com.bumptech.glide.Glide;
import com.shopify.buy3.GraphCall;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.Storefront;
import com.veltara.authentication.LoginActivity;
import com.veltara.core.user.User;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The launcher: the home container in the content frame; module screens opened from the home are
 * added over it, and gotoMainHome takes them off again.
 */
@AndroidEntryPoint
public class MainActivityV2 extends Hilt_MainActivityV2 implements MainActivityViewModel.ProductImagePreload {

    /** The shop's colour names and codes, loaded once for the product screens. */
    public static List<ShopColorCode> shopColorCodes = new ArrayList<>();

    /**
     * Built in onCreate with this activity as both its context and its ProductImagePreload;
     * onAppMode and openEmails use it, so both rely on onCreate having run.
     */
    private MainActivityViewModel viewModel;

    /** The sport of the club's news and social feeds. */
    private static final String FOOTBALL = "Football";

    /** A mode change rebuilds the home in the stored mode; a return to the foreground asks the home type again. */
    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        // Registered for only two actions, so any action other than the mode change is the home
        // refresh.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("APPLICATION_MODE_CHANGE".equals(intent.getAction())) {
                FragmentUtils.changeFragment(MainActivityV2.this, R.id.content_frame, FragmentWCHomeContainer.Companion.newInstance(), false);
            } else {
                // Only home containers whose view exists are asked; one without a view is skipped,
                // and with no container present the refresh does nothing.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof FragmentWCHomeContainer && fragment.getView() != null) {
                        ((FragmentWCHomeContainer) fragment).viewModel.getWhichHomePageData(SharedPrefs.getAlvetorUserId());
                    }
                }
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // The app's default font (App's ViewPump) applies to views inflated through this context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the home it held, so adding it again would
        // stack a second container.
        if (savedInstanceState == null) {
            FragmentUtils.changeFragment(this, R.id.content_frame, FragmentWCHomeContainer.Companion.newInstance(), false);
        }
        // The activity's data: the user id comes with the topic subscription, once the settings
        // it rests on are stored.
        viewModel = new MainActivityViewModel(this, this);
        // The callback is set before getAppModeData so that the request's answer reaches
        // onAppMode.
        viewModel.setAppModeCall(this::onAppMode);
        viewModel.loadNotificationSettings();
        viewModel.getAppModeData();
        viewModel.getShopColourCode();
        // Store products are loaded sorted by creation time.
        viewModel.loadStoreProducts(Storefront.ProductCollectionSortKeys.CREATED);
        // An update Play allows to install at once must be taken before the app is used.
        AppUpdateViewModel updates = new ViewModelProvider(this).get(AppUpdateViewModel.class);
        updates.getUpdateAvailabilityData().observe(this, available -> {
            // The view model comes from ViewModelProvider, so it and its last value survive
            // recreation; the observer then gets that value again, and the tag check keeps a
            // restored dialog from being shown a second time.
            if (available && getSupportFragmentManager().findFragmentByTag(ForceUpdateDialog.LOG_TAG) == null) {
                new ForceUpdateDialog().show(getSupportFragmentManager(), ForceUpdateDialog.LOG_TAG);
            }
        });
        updates.checkForAppUpdate(this);
        IntentFilter filter = new IntentFilter("com.alvetor.refresh.home");
        filter.addAction("APPLICATION_MODE_CHANGE");
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out, so only this app's own
        // broadcasts with these actions reach homeReceiver.
        ContextCompat.registerReceiver(this, homeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Back goes to a betting screen's own previous screen first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment current = FragmentUtils.getCurrent(MainActivityV2.this);
                // A betting screen that returns true has handled back itself, and nothing more
                // runs.
                if (current instanceof IOnBackPressedBetting && ((IOnBackPressedBetting) current).onBackPressed()) return;
                // Disabling this callback before re-dispatching lets the next enabled callback or
                // the default (pop the back stack, else finish) take the press; left enabled, the
                // dispatcher would call this same method again without end. It is enabled again
                // for the next press.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
        // On recreation the same intent is still attached and the screen it opened was restored
        // with the rest, so it is opened only on a fresh start.
        if (savedInstanceState == null) openFromPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent instead of the launching one.
        setIntent(intent);
        openFromPush(intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(homeReceiver);
        super.onDestroy();
    }

    /** A push opens MainActivityV2 with its icon name as the action; types with no screen stay on the home. */
    private void openFromPush(Intent intent) {
        String action = intent.getAction();
        // A null action returns at once; an action no case names, such as the launcher's main
        // action, leaves screen null, so nothing is added.
        if (action == null) return;
        Fragment screen = null;
        switch (action) {
            case MyFirebaseMessagingService.NEWS:
            case MyFirebaseMessagingService.SINGLE_NEWS:
                // With an article url the article opens as a dialog over the current screen and
                // nothing is added; without one the news feed opens instead.
                String url = intent.getStringExtra(MyFirebaseMessagingService.SINGLE_NEWS_URL);
                if (url != null) {
                    NewsArticleDialog.display(url, getFragmentManager());
                    return;
                }
                screen = FeedBaseFragment.Companion.newInstance("News", FOOTBALL);
                break;
            case MyFirebaseMessagingService.SOCIAL:
                screen = FeedBaseFragment.Companion.newInstance("Social", FOOTBALL);
                break;
            case MyFirebaseMessagingService.VIDEOS:
                screen = VideoFeedFragment.Companion.newInstance();
                break;
            case MyFirebaseMessagingService.PODCASTS:
                screen = PodcastFeedFragment.Companion.newInstance();
                break;
            case MyFirebaseMessagingService.TABLE:
                screen = BaseTableFragment.newInstance();
                break;
            case MyFirebaseMessagingService.MATCHES:
                // Without a match (a payload that failed to parse) there is nothing to show.
                if (intent.hasExtra("ligueMatches")) screen = MatchDetailNotificationFragment.Companion.newInstance(intent.getExtras());
                break;
            case MyFirebaseMessagingService.EMAILS:
                // The mail screen goes through the view model, not through screen, so the add
                // below is skipped.
                openEmails();
                break;
            case MyFirebaseMessagingService.CHAT_S:
                screen = DialogListFragment.newInstance();
                break;
            case MyFirebaseMessagingService.BETTING:
            case MyFirebaseMessagingService.POOLS:
                screen = BettingContainerFragment.newInstance();
                break;
            case MyFirebaseMessagingService.SHOP_PRODUCT:
                // The product loads asynchronously and its own callback adds the page; screen
                // stays null here, and a missing handle opens nothing.
                openProduct(intent.getStringExtra("handle"));
                break;
        }
        // The chosen screen is added over the home in the content frame, where gotoMainHome can
        // pop it.
        if (screen != null) FragmentUtils.addNewFragment(this, R.id.content_frame, screen);
    }

    /** The storefront's product of {@code handle}, on the product page the home's store items open. */
    private void openProduct(String handle) {
        if (handle == null) return;
        // The query asks for the product's first 10 images and first 100 variants in position
        // order, so a product with more shows only those.
        Storefront.QueryRootQuery query = Storefront.query(root -> root.productByHandle(handle, product -> product
                .title().description().descriptionHtml().availableForSale().productType().tags()
                .images(arg -> arg.first(10), images -> images.edges(edge -> edge.node(img -> img.originalSrc().altText().id())))
                .options(option -> option.name().values())
                .variants(arg -> arg.first(100).sortKey(Storefront.ProductVariantSortKeys.POSITION), variants -> variants
                        .edges(edge -> edge.node(variant -> variant.title().availableForSale()
                                .image(img -> img.originalSrc())
                                .selectedOptions(option -> option.name().value())
                                .price().compareAtPrice())))));
        // A new client is built for each call; the query runs asynchronously and the callback gets
        // its result.
        StoreFrontGraphClient.getGraphClient(this).queryGraph(query).enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {
            @Override
            public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
                // No data, or no product with that handle, means nothing opens.
                if (response.data() == null) return;
                Storefront.Product product = response.data().getProductByHandle();
                if (product == null) return;
                ProductModel model = new ProductModel();
                model.setProduct(product);
                List<Storefront.ProductVariant> variants = new ArrayList<>();
                // Variants arrive wrapped in edges; their nodes are unwrapped into the model's
                // variant list.
                for (Storefront.ProductVariantEdge edge : product.getVariants().getEdges()) variants.add(edge.getNode());
                model.setProductVariants(variants);
                // Fragment transactions must run on the main thread; runOnUiThread posts there, or
                // runs at once if already on it, since the Storefront callback may arrive on
                // another thread.
                runOnUiThread(() -> FragmentUtils.addNewFragment(MainActivityV2.this, R.id.content_frame, ProductDetailFragment.newInstance(model)));
            }

            @Override
            public void onFailure(@NonNull GraphError error) {
            }
        });
    }

    /** Forum and Chats, in the home's bar. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Forum and chats open over the home like push screens; any other item goes to the default
        // handling, whose result is returned.
        if (item.getItemId() == R.id.menu_forum) {
            FragmentUtils.addNewFragment(this, R.id.content_frame, new FragmentChatMainHome());
        } else if (item.getItemId() == R.id.menu_chats) {
            FragmentUtils.addNewFragment(this, R.id.content_frame, DialogListFragment.newInstance());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The server's app mode decides the World Cup mode and the league offered besides the main one. */
    private void onAppMode(AppModeMainResponse response) {
        // An unsuccessful answer leaves the stored mode and league as they were and skips the
        // topic subscription.
        if (!response.isSuccess()) return;
        SharedPrefs.setCurrentWcAppMod(response.isWcMode());
        // With no alternate league the stored one is removed, so a league the server no longer
        // sends is not kept from an earlier answer.
        if (response.getAlternateLeague() != null) {
            SharedPrefs.saveAlternateLeague(response.getAlternateLeague());
        } else {
            SharedPrefs.removeAlternateLeague();
        }
        // Runs after both settings are stored.
        viewModel.justSubscribeToNotificationsTopic();
    }

    /** Store images are fetched ahead, so the shop's screens show them at once. */
    @Override
    public void preloadImage(String url) {
        // Glide with the application context is not tied to this activity's lifecycle, so a
        // preload goes on when the activity stops; preload fills Glide's cache without a view.
        runOnUiThread(() -> Glide.with(getApplicationContext()).load(url).preload());
    }

    /** The account: signed in, its menu (as the betting header's menu button opens it); signed out, the sign-in. */
    public void openProfile() {
        // The user is read from the activity's BettingViewModel as it stands; before it loads,
        // getValue is null, which is not a LoggedInUser, so the sign-in opens.
        User user = new ViewModelProvider(this).get(BettingViewModel.class).getUser().getValue();
        startActivity(user instanceof User.LoggedInUser
                ? new Intent(this, BettingMenuActivity.class).putExtra("openAddBalance", false)
                : new Intent(this, LoginActivity.class));
    }

    public void openEmails() {
        // The mail home is handed to the view model rather than added here.
        viewModel.openMails(MailHomeFragment.newInstance());
    }

    public void gotoMainHome() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry in one step; with
        // an empty stack nothing happens, and the pop is queued rather than done at once.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
