/*
 * Declares the dependency-injection component tree for the app and links each level to the next.
 * SingletonC is the root; it creates ActivityRetainedC and ServiceC. ActivityRetainedC creates
 * ActivityC and ViewModelC, ActivityC creates FragmentC and ViewC, and FragmentC creates
 * ViewWithFragmentC. Each link runs through a small builder module at the bottom of the class:
 * installing it in a parent makes the child a subcomponent of that parent, and binds the child's
 * Builder to Hilt's generic builder type, which the parent's builder entry point then returns. A
 * child sees every binding of its ancestors, so a dependency placed in a higher module is visible
 * lower down but not the reverse.
 */
package com.bratevo.bratevo;

import com.bratevo.bratevo.common.NotificationActionReceiver_GeneratedInjector;
import com.bratevo.bratevo.data.di.AppModule;
import com.bratevo.bratevo.data.di.CoroutineModule;
import com.bratevo.bratevo.data.di.DataStoreModule;
import com.bratevo.bratevo.data.di.DatabaseModule;
import com.bratevo.bratevo.data.di.DispatcherModule;
import com.bratevo.bratevo.data.di.EventTrackersModule;
import com.bratevo.bratevo.data.di.ManagerModule;
import com.bratevo.bratevo.data.di.MessagesModule;
import com.bratevo.bratevo.data.di.RepositoryModule;
import com.bratevo.bratevo.data.di.RetrofitModule;
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMViewModel_HiltModules;
import com.bratevo.bratevo.presentation.add_funds.AddFundsUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.auto_top_up.AutoTopUpBottomSheetViewModel_HiltModules;
import com.bratevo.bratevo.presentation.benefit_code.detail.BenefitCodeDetailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.benefit_code.detail.MultipleCountriesViewModel_HiltModules;
import com.bratevo.bratevo.presentation.benefit_code.submit.SubmitBenefitCodeViewModel_HiltModules;
import com.bratevo.bratevo.presentation.calling.IncomingCallActivity_GeneratedInjector;
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsUI2BottomSheetViewModel_HiltModules;
import com.bratevo.bratevo.presentation.connector.ConnectorViewModel_HiltModules;
import com.bratevo.bratevo.presentation.content_engine.ContentEngineLandingViewModel_HiltModules;
import com.bratevo.bratevo.presentation.country_details.CountryDetailsViewModel_HiltModules;
import com.bratevo.bratevo.presentation.create_account.CreateAccountViewModel_HiltModules;
import com.bratevo.bratevo.presentation.create_account.password.CreateAccountPasswordViewModel_HiltModules;
import com.bratevo.bratevo.presentation.data_plan.DataPlanViewModel_HiltModules;
import com.bratevo.bratevo.presentation.destinations.DestinationsUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesViewModel_HiltModules;
import com.bratevo.bratevo.presentation.forgot_password.ui2.ForgotPasswordUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.forgot_password.ui2.set_password.ForgotPasswordSetPasswordViewModel_HiltModules;
import com.bratevo.bratevo.presentation.guest_password.GuestSetPasswordViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.LandingViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.data.DataViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.home.HomeTabViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.messages.MessagesTabViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.messages.conversations.ConversationsViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.messages.details.MessageDetailsViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageViewModel_HiltModules;
import com.bratevo.bratevo.presentation.landing.messages.ways_to_message.WaysToMessageViewModel_HiltModules;
import com.bratevo.bratevo.presentation.launcher.LauncherViewModel_HiltModules;
import com.bratevo.bratevo.presentation.launcher.slides.LauncherSlidesViewModel_HiltModules;
import com.bratevo.bratevo.presentation.login.LoginUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.login.decision.LoginFlowDecisionViewModel_HiltModules;
import com.bratevo.bratevo.presentation.login.password.LoginPasswordUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.missing_information.MissingInformationViewModel_HiltModules;
import com.bratevo.bratevo.presentation.monthly_usage.MonthlyUsageViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.buy.change.ChangeNumberViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.manage.cancel.CancelBratevoNumberViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.manage.detail.PurchasedNumberDetailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.manage.list.ListNumbersViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.manage.reactivate.ReactivateBratevoNumberViewModel_HiltModules;
import com.bratevo.bratevo.presentation.number.select_state.SelectStateViewModel_HiltModules;
import com.bratevo.bratevo.presentation.pay_g.PayGViewModel_HiltModules;
import com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel_HiltModules;
import com.bratevo.bratevo.presentation.permissions.PermissionViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.main.ProfileViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.plans.UserPlansViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.plans.detail.PlanDetailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.rewards.UserRewardsViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.rewards.coverage.RewardCoverageViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.rewards.detail.RewardDetailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.TransactionHistoryViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.AccountSettingsViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.ChangePasswordViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete.DeleteAccountViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.EditEmailViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name.EditFullNameViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password.SetPasswordViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.language.LanguageViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.logout.LogoutViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes.PromoReferralCodesViewModel_HiltModules;
import com.bratevo.bratevo.presentation.profile.ui2.user_credits.UserCreditsViewModel_HiltModules;
import com.bratevo.bratevo.presentation.purchase.success.PurchaseSuccessViewModel_HiltModules;
import com.bratevo.bratevo.presentation.purchase.summary.PurchaseSummaryViewModel_HiltModules;
import com.bratevo.bratevo.presentation.purchase.summary.add_code.BenefitCodeBottomSheetViewModel_HiltModules;
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService_GeneratedInjector;
import com.bratevo.bratevo.presentation.push_notification.CorePushReceiver_GeneratedInjector;
import com.bratevo.bratevo.presentation.push_notification.BratevoFirebaseMessagingService_GeneratedInjector;
import com.bratevo.bratevo.presentation.refer_a_friend.ReferAFriendUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.support.SupportViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_account.TimerViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_account.VerifyAccountUI2ViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_account.sucess.VerifyAccountSuccessViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_number.list.VerifiedNumberListViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_number.otp.VerifyNumberOtpViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_number.remove.RemoveVerifiedNumberViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectDialCodeViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_number.verify.VerifyNumberViewModel_HiltModules;
import com.bratevo.bratevo.presentation.verify_number.welcome.VerifyMyNumberWelcomeViewModel_HiltModules;
import com.bratevo.bratevo.presentation.welcome.WelcomeViewModel_HiltModules;
import com.bratevo.bratevo.presentation.whats_new.WhatsNewViewModel_HiltModules;
import com.bratevo.bratevo.ui.component.share.HiltWrapper_NumberShareEntryPoint;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_RetainedActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules. All wiring lives in their
 * annotations and implemented interfaces, so adding a screen, service or module means editing the
 * matching module list or interface list below.
 */
public final class BratevoApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; Dagger reads the nested types
   * statically and needs no instance of the outer class.
   */
  private BratevoApplication_HiltComponents() {
  }

  /**
   * Leaf component for views created inside a fragment, reached from FragmentC through
   * ViewWithFragmentCBuilderModule. It installs no modules of its own, so it resolves only
   * bindings inherited from FragmentC and the components above it. A module meant for
   * fragment-hosted views would have to be listed in a modules attribute here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending ViewWithFragmentComponentBuilder lets Hilt's view component manager start this
     * component through the generic builder type, which ViewWithFragmentCBuilderModule binds to
     * this interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, child of ActivityC through FragmentCBuilderModule. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child. That module's binding is
   * also what the ViewWithFragmentComponentBuilderEntryPoint here returns, so dropping the module
   * would leave that entry point without a binding. FragmentEntryPoint exposes the default
   * view-model factory pieces a fragment uses, which draw on the view-model keys installed higher
   * up in ActivityRetainedC.
   */
  @Subcomponent(
    modules = {
      ViewWithFragmentCBuilderModule.class
    }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Returned, through FragmentCBuilderModule's binding, as a FragmentComponentBuilder. This lets
    // Hilt's fragment component manager create a FragmentC for each fragment without knowing this
    // concrete type.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity, child of ActivityC through
   * ViewCBuilderModule. Like ViewWithFragmentC it installs no modules, so it resolves only what
   * ActivityC and its ancestors provide. It cannot reach fragment-level bindings because FragmentC
   * is not among its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which is the type ActivityC's
     * ViewComponentBuilderEntryPoint hands out.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component that builds view models, child of ActivityRetainedC through ViewModelCBuilderModule.
   * Each BindsModule listed here adds one view model to the map, keyed by class name, that
   * ViewModelFactoriesEntryPoint exposes; HiltWrapper_HiltViewModelFactory_ViewModelModule
   * supplies what that lookup needs. Every view model listed here also has its KeyModule in
   * ActivityRetainedC's list. Adding a view model takes an entry in both lists, since a class
   * present in only one is not served by the Hilt factory.
   */
  @Subcomponent(
    modules = {
      AccountSettingsViewModel_HiltModules.BindsModule.class,
      ActivateESIMViewModel_HiltModules.BindsModule.class,
      AddFundsUI2ViewModel_HiltModules.BindsModule.class,
      AutoTopUpBottomSheetViewModel_HiltModules.BindsModule.class,
      BenefitCodeBottomSheetViewModel_HiltModules.BindsModule.class,
      BenefitCodeDetailViewModel_HiltModules.BindsModule.class,
      BuyNumberDetailViewModel_HiltModules.BindsModule.class,
      CallsV3ViewModel_HiltModules.BindsModule.class,
      CancelBratevoNumberViewModel_HiltModules.BindsModule.class,
      ChangeNumberViewModel_HiltModules.BindsModule.class,
      ChangePasswordViewModel_HiltModules.BindsModule.class,
      ConnectorViewModel_HiltModules.BindsModule.class,
      ContentEngineLandingViewModel_HiltModules.BindsModule.class,
      ConversationViewModel_HiltModules.BindsModule.class,
      ConversationsViewModel_HiltModules.BindsModule.class,
      CountryDetailsUI2BottomSheetViewModel_HiltModules.BindsModule.class,
      CountryDetailsViewModel_HiltModules.BindsModule.class,
      CreateAccountPasswordViewModel_HiltModules.BindsModule.class,
      CreateAccountViewModel_HiltModules.BindsModule.class,
      DataPlanViewModel_HiltModules.BindsModule.class,
      DataViewModel_HiltModules.BindsModule.class,
      DeleteAccountViewModel_HiltModules.BindsModule.class,
      DestinationsUI2ViewModel_HiltModules.BindsModule.class,
      EditEmailViewModel_HiltModules.BindsModule.class,
      EditFullNameViewModel_HiltModules.BindsModule.class,
      ForgotPasswordSetPasswordViewModel_HiltModules.BindsModule.class,
      ForgotPasswordUI2ViewModel_HiltModules.BindsModule.class,
      GuestSetPasswordViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeTabViewModel_HiltModules.BindsModule.class,
      LandingViewModel_HiltModules.BindsModule.class,
      LanguageViewModel_HiltModules.BindsModule.class,
      LauncherSlidesViewModel_HiltModules.BindsModule.class,
      LauncherViewModel_HiltModules.BindsModule.class,
      ListNumbersViewModel_HiltModules.BindsModule.class,
      LoginFlowDecisionViewModel_HiltModules.BindsModule.class,
      LoginPasswordUI2ViewModel_HiltModules.BindsModule.class,
      LoginUI2ViewModel_HiltModules.BindsModule.class,
      LogoutViewModel_HiltModules.BindsModule.class,
      MainActivityViewModel_HiltModules.BindsModule.class,
      MessageDetailsViewModel_HiltModules.BindsModule.class,
      MessagesTabViewModel_HiltModules.BindsModule.class,
      MissingInformationViewModel_HiltModules.BindsModule.class,
      MonthlyUsageViewModel_HiltModules.BindsModule.class,
      MultipleCountriesViewModel_HiltModules.BindsModule.class,
      NewMessageViewModel_HiltModules.BindsModule.class,
      NonOriginRatesViewModel_HiltModules.BindsModule.class,
      PayGViewModel_HiltModules.BindsModule.class,
      PaygPlanDetailViewModel_HiltModules.BindsModule.class,
      PaymentFlowViewModel_HiltModules.BindsModule.class,
      PermissionViewModel_HiltModules.BindsModule.class,
      PlanDetailViewModel_HiltModules.BindsModule.class,
      ProfileViewModel_HiltModules.BindsModule.class,
      PromoReferralCodesViewModel_HiltModules.BindsModule.class,
      PurchaseSuccessViewModel_HiltModules.BindsModule.class,
      PurchaseSummaryViewModel_HiltModules.BindsModule.class,
      PurchasedNumberDetailViewModel_HiltModules.BindsModule.class,
      ReactivateBratevoNumberViewModel_HiltModules.BindsModule.class,
      ReferAFriendUI2ViewModel_HiltModules.BindsModule.class,
      RemoveVerifiedNumberViewModel_HiltModules.BindsModule.class,
      RewardCoverageViewModel_HiltModules.BindsModule.class,
      RewardDetailViewModel_HiltModules.BindsModule.class,
      SelectDialCodeViewModel_HiltModules.BindsModule.class,
      SelectStateViewModel_HiltModules.BindsModule.class,
      SetPasswordViewModel_HiltModules.BindsModule.class,
      SubmitBenefitCodeViewModel_HiltModules.BindsModule.class,
      SupportViewModel_HiltModules.BindsModule.class,
      TimerViewModel_HiltModules.BindsModule.class,
      TransactionHistoryViewModel_HiltModules.BindsModule.class,
      UserCreditsViewModel_HiltModules.BindsModule.class,
      UserPlansViewModel_HiltModules.BindsModule.class,
      UserRewardsViewModel_HiltModules.BindsModule.class,
      VerifiedNumberListViewModel_HiltModules.BindsModule.class,
      VerifyAccountSuccessViewModel_HiltModules.BindsModule.class,
      VerifyAccountUI2ViewModel_HiltModules.BindsModule.class,
      VerifyMyNumberWelcomeViewModel_HiltModules.BindsModule.class,
      VerifyNumberOtpViewModel_HiltModules.BindsModule.class,
      VerifyNumberViewModel_HiltModules.BindsModule.class,
      WaysToMessageViewModel_HiltModules.BindsModule.class,
      WelcomeViewModel_HiltModules.BindsModule.class,
      WhatsNewViewModel_HiltModules.BindsModule.class
    }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extending ViewModelComponentBuilder lets the Hilt view-model factory build a new ViewModelC
    // for each view model it creates. ViewModelCBuilderModule, installed in ActivityRetainedC,
    // binds that generic type to this interface.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, child of ActivityRetainedC through ActivityCBuilderModule.
   * MainActivity_GeneratedInjector and IncomingCallActivity_GeneratedInjector give it an inject
   * method for each of those two activities, so another activity needing field injection has to
   * add its injector here. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC
   * its children and back the two builder entry points below. The retained-activity factory
   * module, together with ActivityEntryPoint, gives activities their default view-model factory.
   */
  @Subcomponent(
    modules = {
      FragmentCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.class,
      ViewCBuilderModule.class
    }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      IncomingCallActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound by ActivityCBuilderModule to ActivityComponentBuilder, the type that
    // ActivityRetainedC's ActivityComponentBuilderEntryPoint returns to Hilt's activity component
    // manager.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that lives across an activity's configuration changes; it is a child of SingletonC
   * and the parent of both ActivityC and ViewModelC. Its ActivityRetainedScoped annotation gives
   * each binding with that scope one instance per ActivityRetainedC. Each KeyModule adds one
   * view-model class name to the key set the Hilt factory consults, paired with the same view
   * model's BindsModule in ViewModelC. Placing the keys at this level makes them visible to
   * ActivityC and FragmentC, where the default factories are built.
   */
  @Subcomponent(
    modules = {
      AccountSettingsViewModel_HiltModules.KeyModule.class,
      ActivateESIMViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      AddFundsUI2ViewModel_HiltModules.KeyModule.class,
      AutoTopUpBottomSheetViewModel_HiltModules.KeyModule.class,
      BenefitCodeBottomSheetViewModel_HiltModules.KeyModule.class,
      BenefitCodeDetailViewModel_HiltModules.KeyModule.class,
      BuyNumberDetailViewModel_HiltModules.KeyModule.class,
      CallsV3ViewModel_HiltModules.KeyModule.class,
      CancelBratevoNumberViewModel_HiltModules.KeyModule.class,
      ChangeNumberViewModel_HiltModules.KeyModule.class,
      ChangePasswordViewModel_HiltModules.KeyModule.class,
      ConnectorViewModel_HiltModules.KeyModule.class,
      ContentEngineLandingViewModel_HiltModules.KeyModule.class,
      ConversationViewModel_HiltModules.KeyModule.class,
      ConversationsViewModel_HiltModules.KeyModule.class,
      CountryDetailsUI2BottomSheetViewModel_HiltModules.KeyModule.class,
      CountryDetailsViewModel_HiltModules.KeyModule.class,
      CreateAccountPasswordViewModel_HiltModules.KeyModule.class,
      CreateAccountViewModel_HiltModules.KeyModule.class,
      DataPlanViewModel_HiltModules.KeyModule.class,
      DataViewModel_HiltModules.KeyModule.class,
      DeleteAccountViewModel_HiltModules.KeyModule.class,
      DestinationsUI2ViewModel_HiltModules.KeyModule.class,
      EditEmailViewModel_HiltModules.KeyModule.class,
      EditFullNameViewModel_HiltModules.KeyModule.class,
      ForgotPasswordSetPasswordViewModel_HiltModules.KeyModule.class,
      ForgotPasswordUI2ViewModel_HiltModules.KeyModule.class,
      GuestSetPasswordViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      HomeTabViewModel_HiltModules.KeyModule.class,
      LandingViewModel_HiltModules.KeyModule.class,
      LanguageViewModel_HiltModules.KeyModule.class,
      LauncherSlidesViewModel_HiltModules.KeyModule.class,
      LauncherViewModel_HiltModules.KeyModule.class,
      ListNumbersViewModel_HiltModules.KeyModule.class,
      LoginFlowDecisionViewModel_HiltModules.KeyModule.class,
      LoginPasswordUI2ViewModel_HiltModules.KeyModule.class,
      LoginUI2ViewModel_HiltModules.KeyModule.class,
      LogoutViewModel_HiltModules.KeyModule.class,
      MainActivityViewModel_HiltModules.KeyModule.class,
      MessageDetailsViewModel_HiltModules.KeyModule.class,
      MessagesTabViewModel_HiltModules.KeyModule.class,
      MissingInformationViewModel_HiltModules.KeyModule.class,
      MonthlyUsageViewModel_HiltModules.KeyModule.class,
      MultipleCountriesViewModel_HiltModules.KeyModule.class,
      NewMessageViewModel_HiltModules.KeyModule.class,
      NonOriginRatesViewModel_HiltModules.KeyModule.class,
      PayGViewModel_HiltModules.KeyModule.class,
      PaygPlanDetailViewModel_HiltModules.KeyModule.class,
      PaymentFlowViewModel_HiltModules.KeyModule.class,
      PermissionViewModel_HiltModules.KeyModule.class,
      PlanDetailViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class,
      PromoReferralCodesViewModel_HiltModules.KeyModule.class,
      PurchaseSuccessViewModel_HiltModules.KeyModule.class,
      PurchaseSummaryViewModel_HiltModules.KeyModule.class,
      PurchasedNumberDetailViewModel_HiltModules.KeyModule.class,
      ReactivateBratevoNumberViewModel_HiltModules.KeyModule.class,
      ReferAFriendUI2ViewModel_HiltModules.KeyModule.class,
      RemoveVerifiedNumberViewModel_HiltModules.KeyModule.class,
      RewardCoverageViewModel_HiltModules.KeyModule.class,
      RewardDetailViewModel_HiltModules.KeyModule.class,
      SelectDialCodeViewModel_HiltModules.KeyModule.class,
      SelectStateViewModel_HiltModules.KeyModule.class,
      SetPasswordViewModel_HiltModules.KeyModule.class,
      SubmitBenefitCodeViewModel_HiltModules.KeyModule.class,
      SupportViewModel_HiltModules.KeyModule.class,
      TimerViewModel_HiltModules.KeyModule.class,
      TransactionHistoryViewModel_HiltModules.KeyModule.class,
      UserCreditsViewModel_HiltModules.KeyModule.class,
      UserPlansViewModel_HiltModules.KeyModule.class,
      UserRewardsViewModel_HiltModules.KeyModule.class,
      VerifiedNumberListViewModel_HiltModules.KeyModule.class,
      VerifyAccountSuccessViewModel_HiltModules.KeyModule.class,
      VerifyAccountUI2ViewModel_HiltModules.KeyModule.class,
      VerifyMyNumberWelcomeViewModel_HiltModules.KeyModule.class,
      VerifyNumberOtpViewModel_HiltModules.KeyModule.class,
      VerifyNumberViewModel_HiltModules.KeyModule.class,
      ViewModelCBuilderModule.class,
      WaysToMessageViewModel_HiltModules.KeyModule.class,
      WelcomeViewModel_HiltModules.KeyModule.class,
      WhatsNewViewModel_HiltModules.KeyModule.class
    }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Hilt's retained-component manager asks SingletonC for this builder through the
    // ActivityRetainedComponentBuilderEntryPoint. ActivityRetainedCBuilderModule satisfies that
    // request by binding ActivityRetainedComponentBuilder to this interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, child of SingletonC through ServiceCBuilderModule. Its two injector
   * interfaces give it an inject method for each of the two services they name; any other service
   * that needs injection must add its injector here. It installs no modules, so services resolve
   * dependencies only from SingletonC's modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements CallNotificationService_GeneratedInjector,
      BratevoFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule. SingletonC's
     * ServiceComponentBuilderEntryPoint returns it when a service is being injected.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, holding one graph for the whole process. Bindings from the data.di modules
   * listed here are visible to every component below, and ApplicationContextModule provides the
   * application context. Its injector interfaces give inject methods for the application class,
   * NotificationActionReceiver and CorePushReceiver. HiltWrapper_NumberShareEntryPoint lets code
   * outside the graph pull singleton-level bindings from this root. The jakarta and javax
   * Singleton annotations let bindings scoped with either one share this single instance.
   * ActivityRetainedCBuilderModule and ServiceCBuilderModule add its two child components.
   */
  @Component(
    modules = {
      AppModule.class,
      ApplicationContextModule.class,
      CoroutineModule.class,
      DataStoreModule.class,
      DatabaseModule.class,
      DispatcherModule.class,
      EventTrackersModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ManagerModule.class,
      MessagesModule.class,
      RepositoryModule.class,
      RetrofitModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
    }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements BratevoApplication_GeneratedInjector,
      NotificationActionReceiver_GeneratedInjector,
      CorePushReceiver_GeneratedInjector,
      HiltWrapper_NumberShareEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Declares ViewWithFragmentC a subcomponent of whichever component installs this module, and
   * FragmentC is the only one that does.
   */
  @dagger.Module(
    subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets callers that know only the generic ViewWithFragmentComponentBuilder receive
     * ViewWithFragmentC.Builder. FragmentC's ViewWithFragmentComponentBuilderEntryPoint depends on
     * this binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so FragmentC inherits every activity-level and retained-level
   * binding.
   */
  @dagger.Module(
    subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Satisfies ActivityC's FragmentComponentBuilderEntryPoint, which Hilt's fragment component
     * manager calls to create each FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, which makes ViewC a sibling of FragmentC rather than its child.
   */
  @dagger.Module(
    subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Satisfies ActivityC's ViewComponentBuilderEntryPoint, which is used for views hosted
     * directly by an activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so ViewModelC sits beside ActivityC and cannot see
   * activity-level or fragment-level bindings. This keeps view models free of objects tied to a
   * single activity instance.
   */
  @dagger.Module(
    subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives the Hilt view-model factory a ViewModelComponentBuilder without that factory knowing
     * the ViewModelC type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so ActivityC inherits retained-level bindings, including
   * the view-model keys its default factory reads.
   */
  @dagger.Module(
    subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Satisfies ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
    subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Satisfies SingletonC's ActivityRetainedComponentBuilderEntryPoint, through which Hilt's
     * retained-component manager starts each ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so services sit directly under the root and no activity-level
   * bindings reach them.
   */
  @dagger.Module(
    subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Satisfies SingletonC's ServiceComponentBuilderEntryPoint, which Hilt's service component
     * manager uses to build a ServiceC for each injected service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
