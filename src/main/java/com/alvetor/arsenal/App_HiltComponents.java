package com.alvetor.arsenal;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.alvetor.arsenal.activities.MainActivity_GeneratedInjector;
import com.alvetor.arsenal.viewmodels.activities.MainViewModel_HiltModules;
import com.alvetor.betting.activity.BettingMenuActivity_GeneratedInjector;
import com.alvetor.betting.activity.BettingTypeHelp_GeneratedInjector;
import com.alvetor.betting.fragments.BettingSelectionFragment_GeneratedInjector;
import com.alvetor.betting.fragments.FootballBettingFragment_GeneratedInjector;
import com.alvetor.betting.viewmodel.BetSelectionViewModel_HiltModules;
import com.alvetor.betting.viewmodel.BettingViewModel_HiltModules;
import com.alvetor.versiontwo.activity.MainActivityV2_GeneratedInjector;
import com.veltara.accounts.MenuFragment_GeneratedInjector;
import com.veltara.accounts.MyAccountFragment_GeneratedInjector;
import com.veltara.accounts.menu.account.MenuAccountViewModel_HiltModules;
import com.veltara.accounts.menu.account.previews.MenuAccountContentComponentModule;
import com.veltara.accounts.menu.account.previews.MenuAccountSectionsComponentModule;
import com.veltara.accounts.menu.account.webview.AccountWebViewViewModel_HiltModules;
import com.veltara.accounts.menu.account.webview.AccountWebviewActivity_GeneratedInjector;
import com.veltara.accounts.menu.main_menu.MenuMainViewModel_HiltModules;
import com.veltara.accounts.menu.main_menu.previews.MenuMainContentComponentModule;
import com.veltara.analytics.AnalyticsMessagingService_GeneratedInjector;
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment_GeneratedInjector;
import com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel_HiltModules;
import com.veltara.authentication.InitializerEntryPoint;
import com.veltara.authentication.LoginActivity_GeneratedInjector;
import com.veltara.authentication.RegistrationActivity_GeneratedInjector;
import com.veltara.authentication.di.AddressyUrlModule;
import com.veltara.authentication.di.BindsAuthenticationModule;
import com.veltara.authentication.di.ProvidesAuthenticationModule;
import com.veltara.authentication.gamstop.GamStopDialogFragment_GeneratedInjector;
import com.veltara.authentication.gamstop.GamStopViewModel_HiltModules;
import com.veltara.authentication.gamstop.preview.GamStopStorybookComponentModule;
import com.veltara.authentication.login.depositlimit.DepositLimitViewModel_HiltModules;
import com.veltara.authentication.login.depositlimit.preview.DepositLimitStorybookComponentModule;
import com.veltara.authentication.login.preview.LoginStorybookComponentModule;
import com.veltara.authentication.login.preview.ResetStorybookComponentModule;
import com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel_HiltModules;
import com.veltara.authentication.login.selfexclusion.preivew.CoolOffStorybookComponentModule;
import com.veltara.authentication.login.selfexclusion.preivew.ReopenAccountCancelledStorybookComponentModule;
import com.veltara.authentication.login.selfexclusion.preivew.ReopenAccountStorybookComponentModule;
import com.veltara.authentication.login.selfexclusion.preivew.SelfExcludedStorybookComponentModule;
import com.veltara.authentication.login.viewmodels.LoginViewModel_HiltModules;
import com.veltara.authentication.login.viewmodels.ResetViewModel_HiltModules;
import com.veltara.authentication.registration.RegistrationViewModel_HiltModules;
import com.veltara.authentication.registration.address.AddressLookUpViewModel_HiltModules;
import com.veltara.authentication.registration.address.AddressManualEntryViewModel_HiltModules;
import com.veltara.authentication.registration.ageverification.AgeVerificationActivity_GeneratedInjector;
import com.veltara.authentication.registration.dateofbirth.DateOfBirthViewModel_HiltModules;
import com.veltara.authentication.registration.duplicateaccount.DuplicateAccountViewModel_HiltModules;
import com.veltara.authentication.registration.email.EmailViewModel_HiltModules;
import com.veltara.authentication.registration.firstname.FirstNameViewModel_HiltModules;
import com.veltara.authentication.registration.join.TermsAndConditionsViewModel_HiltModules;
import com.veltara.authentication.registration.password.PasswordViewModel_HiltModules;
import com.veltara.authentication.registration.phonenumber.PhoneNumberViewModel_HiltModules;
import com.veltara.authentication.registration.preview.AddressConfirmationStorybookComponentModule;
import com.veltara.authentication.registration.preview.AddressLookUpStorybookComponentModule;
import com.veltara.authentication.registration.preview.AddressManualEntryStorybookComponentModule;
import com.veltara.authentication.registration.preview.DateOfBirthStorybookComponentModule;
import com.veltara.authentication.registration.preview.DuplicateAccountStorybookComponentModule;
import com.veltara.authentication.registration.preview.EmailStorybookComponentModule;
import com.veltara.authentication.registration.preview.FirstNameStorybookComponentModule;
import com.veltara.authentication.registration.preview.JoinStorybookComponentModule;
import com.veltara.authentication.registration.preview.PasswordStorybookComponentModule;
import com.veltara.authentication.registration.preview.PhoneNumberStorybookComponentModule;
import com.veltara.authentication.registration.preview.SecondNameStorybookComponentModule;
import com.veltara.authentication.registration.preview.StayStorybookComponentModule;
import com.veltara.authentication.registration.preview.UsernameStorybookComponentModule;
import com.veltara.authentication.registration.secondname.SecondNameViewModel_HiltModules;
import com.veltara.authentication.registration.username.UsernameViewModel_HiltModules;
import com.veltara.configuration.BaseUrlsModule;
import com.veltara.configuration.ConfigurationModule;
import com.veltara.contentfulpage.ContentfulPageViewModel_HiltModules;
import com.veltara.locationchecker.di.LocationCheckerBindsModule;
import com.veltara.locationchecker.di.LocationCheckerModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * Holder for the component tree. SingletonC is the root, with ActivityRetainedC and ServiceC as
 * children. ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and
 * ViewC, and FragmentC parents ViewWithFragmentC. Each parent-child link exists only through one
 * of the *CBuilderModule interfaces below.
 */
public final class App_HiltComponents {
  /**
   * Never instantiated; the class only groups the nested component types.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AddressConfirmationStorybookComponentModule.class,
          AddressLookUpStorybookComponentModule.class,
          AddressManualEntryStorybookComponentModule.class,
          AuthenticationModuleSample.class,
          AddressyUrlModule.class,
          BaseUrlsModule.class,
          ConfigurationModule.class,
          BindsAuthenticationModule.class,
          CoolOffStorybookComponentModule.class,
          DepositLimitStorybookComponentModule.class,
          DuplicateAccountStorybookComponentModule.class,
          FirstNameStorybookComponentModule.class,
          GamStopStorybookComponentModule.class,
          JoinStorybookComponentModule.class,
          LoginStorybookComponentModule.class,
          ProvidesAuthenticationModule.class,
          ResetStorybookComponentModule.class,
          SelfExcludedStorybookComponentModule.class,
          StayStorybookComponentModule.class,
          DateOfBirthStorybookComponentModule.class,
          EmailStorybookComponentModule.class,
          PasswordStorybookComponentModule.class,
          PhoneNumberStorybookComponentModule.class,
          UsernameStorybookComponentModule.class,
          SecondNameStorybookComponentModule.class,
          LocationCheckerModule.class,
          LocationCheckerBindsModule.class,
          ReopenAccountCancelledStorybookComponentModule.class,
          ReopenAccountStorybookComponentModule.class,
          MenuAccountContentComponentModule.class,
          MenuMainContentComponentModule.class,
          MenuAccountSectionsComponentModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          com.veltara.analytics.di.Module.class,
          com.veltara.contentfulpage.di.Module.class,
          com.veltara.livechat.Module.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC 
      implements App_GeneratedInjector,
          dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
          InitializerEntryPoint,
          com.veltara.livechat.InitializerEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          ServiceComponentManager.ServiceComponentBuilderEntryPoint,
          SingletonComponent,
          GeneratedComponent {
  }

  /**
   * Leaf component for views bound to a fragment. It has no modules of its own, so it sees only
   * bindings from FragmentC and the components above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, child of ActivityC. Each *_GeneratedInjector supertype adds the inject
   * method for one fragment, so a fragment missing from this list has no inject method here.
   * ViewWithFragmentCBuilderModule is what allows FragmentC to create ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements 
      BettingSelectionFragment_GeneratedInjector,
          FootballBettingFragment_GeneratedInjector,
          MenuFragment_GeneratedInjector,
          MyAccountFragment_GeneratedInjector,
          AuthenticatedWebViewFragment_GeneratedInjector,
          GamStopDialogFragment_GeneratedInjector,
          FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component, child of ActivityC through ViewCBuilderModule. It has no modules of its
   * own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component retained across activity re-creation. Each KeyModule registers a ViewModel class as
   * constructible through Hilt. Each key needs a matching BindsModule in ViewModelC; a key with no
   * binding reaches the factory but cannot be created. The two MainViewModel_HiltModules come from
   * different packages, so one is fully qualified. ActivityCBuilderModule and
   * ViewModelCBuilderModule make ActivityC and ViewModelC children of this component.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          AccountWebViewViewModel_HiltModules.KeyModule.class,
          AddressLookUpViewModel_HiltModules.KeyModule.class,
          AddressManualEntryViewModel_HiltModules.KeyModule.class,
          AuthenticatedWebViewViewModel_HiltModules.KeyModule.class,
          BetSelectionViewModel_HiltModules.KeyModule.class,
          BettingViewModel_HiltModules.KeyModule.class,
          ContentfulPageViewModel_HiltModules.KeyModule.class,
          DateOfBirthViewModel_HiltModules.KeyModule.class,
          DepositLimitViewModel_HiltModules.KeyModule.class,
          DuplicateAccountViewModel_HiltModules.KeyModule.class,
          EmailViewModel_HiltModules.KeyModule.class,
          FirstNameViewModel_HiltModules.KeyModule.class,
          GamStopViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          com.alvetor.versiontwo.viewmodels.activity.MainViewModel_HiltModules.KeyModule.class,
          MenuAccountViewModel_HiltModules.KeyModule.class,
          MenuMainViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PhoneNumberViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          ReopenAccountViewModel_HiltModules.KeyModule.class,
          ResetViewModel_HiltModules.KeyModule.class,
          SecondNameViewModel_HiltModules.KeyModule.class,
          TermsAndConditionsViewModel_HiltModules.KeyModule.class,
          UsernameViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Each activity injector supertype adds the inject method for that
   * activity. ViewCBuilderModule and FragmentCBuilderModule let an activity create view and
   * fragment components. Those components inherit this component's bindings.
   */
  @Subcomponent(
      modules = {
          ViewModelFactoryModules.ActivityModule.class,
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements 
      MainActivity_GeneratedInjector,
          BettingMenuActivity_GeneratedInjector,
          BettingTypeHelp_GeneratedInjector,
          MainActivityV2_GeneratedInjector,
          AccountWebviewActivity_GeneratedInjector,
          LoginActivity_GeneratedInjector,
          RegistrationActivity_GeneratedInjector,
          AgeVerificationActivity_GeneratedInjector,
          ActivityComponent,
          DefaultViewModelFactories.ActivityEntryPoint,
          HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component created per ViewModel. Each BindsModule supplies the binding for one ViewModel that
   * HiltViewModelFactory looks up through ViewModelFactoriesEntryPoint. Keep this list in step
   * with the KeyModule list in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AccountWebViewViewModel_HiltModules.BindsModule.class,
          AddressLookUpViewModel_HiltModules.BindsModule.class,
          AddressManualEntryViewModel_HiltModules.BindsModule.class,
          AuthenticatedWebViewViewModel_HiltModules.BindsModule.class,
          BetSelectionViewModel_HiltModules.BindsModule.class,
          BettingViewModel_HiltModules.BindsModule.class,
          ContentfulPageViewModel_HiltModules.BindsModule.class,
          DateOfBirthViewModel_HiltModules.BindsModule.class,
          DepositLimitViewModel_HiltModules.BindsModule.class,
          DuplicateAccountViewModel_HiltModules.BindsModule.class,
          EmailViewModel_HiltModules.BindsModule.class,
          FirstNameViewModel_HiltModules.BindsModule.class,
          GamStopViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          com.alvetor.versiontwo.viewmodels.activity.MainViewModel_HiltModules.BindsModule.class,
          MenuAccountViewModel_HiltModules.BindsModule.class,
          MenuMainViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PhoneNumberViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          ReopenAccountViewModel_HiltModules.BindsModule.class,
          ResetViewModel_HiltModules.BindsModule.class,
          SecondNameViewModel_HiltModules.BindsModule.class,
          TermsAndConditionsViewModel_HiltModules.BindsModule.class,
          UsernameViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Per-service component, child of SingletonC through ServiceCBuilderModule. Only
   * AnalyticsMessagingService gets an inject method here.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements
      AnalyticsMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
