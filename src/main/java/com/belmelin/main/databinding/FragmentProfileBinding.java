/*
 * Gives typed access to the views of a screen rooted at a ScrollView: a nested binding for an
 * included header layout, NavigationListItem entries, buttons, cards, titles, and groups of
 * tracking and welcome views. bind first resolves the include and wraps it with
 * HealthProfileAddChildHeaderBinding.bind. It then finds each remaining id in field order below
 * the root, and only when all are present passes them positionally to the private constructor. The
 * first id that finds nothing stops the walk and is reported in a NullPointerException. The built
 * object never changes, and getRoot returns the ScrollView it was bound to.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.components.NavigationListItem;

/**
 * The constructor is private, so every instance comes from bind with all fields set.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which is also the type getRoot returns; bind casts the given root to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike the other fields this is a binding, not a view. The include's root is found by id and
   * wrapped, so views inside the included layout are reached through this object.
   */
  @NonNull
  public final HealthProfileAddChildHeaderBinding addChildHeader;

  /**
   * NavigationListItem comes from ui.custom_ui.components. findChildViewById is generic, so the
   * lookup in bind assigns it without an explicit cast, and a view with this id but another class
   * would fail there with ClassCastException.
   */
  @NonNull
  public final NavigationListItem agb;

  /**
   * SkeletonLayout comes from the faltenreich skeleton library. bind only looks it up by id and
   * does not change its state.
   */
  @NonNull
  public final SkeletonLayout childHeaderSkeleton;

  /**
   * Bound separately from loginButton and registerButton. Each of these ids is required on its
   * own, whatever nesting the layout gives them.
   */
  @NonNull
  public final ConstraintLayout containerLoginButton;

  @NonNull
  public final LinearLayout containerPersonalSettings;

  @NonNull
  public final NavigationListItem declarationOfParticipationInPremiumContract;

  @NonNull
  public final NavigationListItem documentsConsent;

  @NonNull
  public final NavigationListItem einstellungen;

  @NonNull
  public final NavigationListItem einwilligung;

  @NonNull
  public final NavigationListItem faqCard;

  @NonNull
  public final NavigationListItem furtherInfo;

  @NonNull
  public final NavigationListItem impressum;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final NavigationListItem logout;

  @NonNull
  public final NavigationListItem personalDataCard;

  @NonNull
  public final CardView premiumElement;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final AppCompatImageView premiumInsuranceLogo;

  /**
   * An AppCompatButton, while loginButton and registerButton are typed as plain Button. Callers
   * get only the methods of the declared type without casting.
   */
  @NonNull
  public final AppCompatButton premiumShowButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CardView reminderCardView;

  @NonNull
  public final NavigationListItem settingsCard;

  @NonNull
  public final NavigationListItem supportCard;

  @NonNull
  public final TextView textViewFooterProfilePatientInfo;

  @NonNull
  public final TextView titleGeneral;

  @NonNull
  public final TextView titleLegal;

  @NonNull
  public final TextView titleOther;

  /**
   * trackingIcon, trackingLayout, trackingProgress and trackingTitle are separate required ids.
   * None is reached through another, so the layout must give each its own id for bind to succeed.
   */
  @NonNull
  public final ImageView trackingIcon;

  @NonNull
  public final ConstraintLayout trackingLayout;

  @NonNull
  public final ProgressBar trackingProgress;

  @NonNull
  public final TextView trackingTitle;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final ImageView welcomeCommitteeImageView;

  /**
   * The welcome views, like the tracking ones, are each looked up directly below the root rather
   * than through this layout. Removing one of them from the layout makes bind throw even if this
   * container remains.
   */
  @NonNull
  public final ConstraintLayout welcomeForAnonymousUserLayout;

  @NonNull
  public final TextView welcomeLeadTextTextView;

  @NonNull
  public final TextView welcomeTitleTextView;

  /**
   * Arguments are positional and many share a type, so their order here must match the field list
   * and the call at the end of bind. Swapping two NavigationListItem or TextView arguments would
   * still compile and silently bind the wrong views.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull HealthProfileAddChildHeaderBinding addChildHeader, @NonNull NavigationListItem agb,
      @NonNull SkeletonLayout childHeaderSkeleton,
      @NonNull ConstraintLayout containerLoginButton,
      @NonNull LinearLayout containerPersonalSettings,
      @NonNull NavigationListItem declarationOfParticipationInPremiumContract,
      @NonNull NavigationListItem documentsConsent, @NonNull NavigationListItem einstellungen,
      @NonNull NavigationListItem einwilligung, @NonNull NavigationListItem faqCard,
      @NonNull NavigationListItem furtherInfo, @NonNull NavigationListItem impressum,
      @NonNull Button loginButton, @NonNull NavigationListItem logout,
      @NonNull NavigationListItem personalDataCard, @NonNull CardView premiumElement,
      @NonNull AppCompatImageView premiumIcon, @NonNull AppCompatImageView premiumInsuranceLogo,
      @NonNull AppCompatButton premiumShowButton, @NonNull Button registerButton,
      @NonNull CardView reminderCardView, @NonNull NavigationListItem settingsCard,
      @NonNull NavigationListItem supportCard, @NonNull TextView textViewFooterProfilePatientInfo,
      @NonNull TextView titleGeneral, @NonNull TextView titleLegal, @NonNull TextView titleOther,
      @NonNull ImageView trackingIcon, @NonNull ConstraintLayout trackingLayout,
      @NonNull ProgressBar trackingProgress, @NonNull TextView trackingTitle,
      @NonNull TextView versionNumber, @NonNull ImageView welcomeCommitteeImageView,
      @NonNull ConstraintLayout welcomeForAnonymousUserLayout,
      @NonNull TextView welcomeLeadTextTextView, @NonNull TextView welcomeTitleTextView) {
    // Plain stores. No listener, text or visibility is set, so a new binding leaves every view as
    // the layout inflated it.
    this.rootView = rootView;
    this.addChildHeader = addChildHeader;
    this.agb = agb;
    this.childHeaderSkeleton = childHeaderSkeleton;
    this.containerLoginButton = containerLoginButton;
    this.containerPersonalSettings = containerPersonalSettings;
    this.declarationOfParticipationInPremiumContract = declarationOfParticipationInPremiumContract;
    this.documentsConsent = documentsConsent;
    this.einstellungen = einstellungen;
    this.einwilligung = einwilligung;
    this.faqCard = faqCard;
    this.furtherInfo = furtherInfo;
    this.impressum = impressum;
    this.loginButton = loginButton;
    this.logout = logout;
    this.personalDataCard = personalDataCard;
    this.premiumElement = premiumElement;
    this.premiumIcon = premiumIcon;
    this.premiumInsuranceLogo = premiumInsuranceLogo;
    this.premiumShowButton = premiumShowButton;
    this.registerButton = registerButton;
    this.reminderCardView = reminderCardView;
    this.settingsCard = settingsCard;
    this.supportCard = supportCard;
    this.textViewFooterProfilePatientInfo = textViewFooterProfilePatientInfo;
    this.titleGeneral = titleGeneral;
    this.titleLegal = titleLegal;
    this.titleOther = titleOther;
    this.trackingIcon = trackingIcon;
    this.trackingLayout = trackingLayout;
    this.trackingProgress = trackingProgress;
    this.trackingTitle = trackingTitle;
    this.versionNumber = versionNumber;
    this.welcomeCommitteeImageView = welcomeCommitteeImageView;
    this.welcomeForAnonymousUserLayout = welcomeForAnonymousUserLayout;
    this.welcomeLeadTextTextView = welcomeLeadTextTextView;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  /**
   * Returns the ScrollView itself, so callers can attach or scroll it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root and searches its descendants; it inflates nothing itself.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. id is
    // updated before every lookup, so at the break it holds the id that found nothing.
    missingId: {
      // Found as a plain View because its own binding, not this class, handles the views inside
      // it.
      id = R.id.addChildHeader;
      View addChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (addChildHeader == null) {
        break missingId;
      }
      // Runs before agb is searched. If this nested bind throws, none of the lookups below run.
      HealthProfileAddChildHeaderBinding binding_addChildHeader = HealthProfileAddChildHeaderBinding.bind(addChildHeader);

      // Example: suppose every view through containerPersonalSettings is found but
      // declarationOfParticipationInPremiumContract is absent. The break leaves id at
      // R.id.declarationOfParticipationInPremiumContract, that name goes into the message, and
      // documentsConsent onward are never searched. A second absent view is reported only once
      // this one exists.
      id = R.id.agb;
      NavigationListItem agb = ViewBindings.findChildViewById(rootView, id);
      if (agb == null) {
        break missingId;
      }

      id = R.id.childHeaderSkeleton;
      SkeletonLayout childHeaderSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (childHeaderSkeleton == null) {
        break missingId;
      }

      id = R.id.containerLoginButton;
      ConstraintLayout containerLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (containerLoginButton == null) {
        break missingId;
      }

      id = R.id.containerPersonalSettings;
      LinearLayout containerPersonalSettings = ViewBindings.findChildViewById(rootView, id);
      if (containerPersonalSettings == null) {
        break missingId;
      }

      id = R.id.declarationOfParticipationInPremiumContract;
      NavigationListItem declarationOfParticipationInPremiumContract = ViewBindings.findChildViewById(rootView, id);
      if (declarationOfParticipationInPremiumContract == null) {
        break missingId;
      }

      id = R.id.documentsConsent;
      NavigationListItem documentsConsent = ViewBindings.findChildViewById(rootView, id);
      if (documentsConsent == null) {
        break missingId;
      }

      id = R.id.einstellungen;
      NavigationListItem einstellungen = ViewBindings.findChildViewById(rootView, id);
      if (einstellungen == null) {
        break missingId;
      }

      id = R.id.einwilligung;
      NavigationListItem einwilligung = ViewBindings.findChildViewById(rootView, id);
      if (einwilligung == null) {
        break missingId;
      }

      id = R.id.faqCard;
      NavigationListItem faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }

      id = R.id.furtherInfo;
      NavigationListItem furtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfo == null) {
        break missingId;
      }

      id = R.id.impressum;
      NavigationListItem impressum = ViewBindings.findChildViewById(rootView, id);
      if (impressum == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logout;
      NavigationListItem logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.personalDataCard;
      NavigationListItem personalDataCard = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCard == null) {
        break missingId;
      }

      id = R.id.premiumElement;
      CardView premiumElement = ViewBindings.findChildViewById(rootView, id);
      if (premiumElement == null) {
        break missingId;
      }

      id = R.id.premiumIcon;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.premiumInsuranceLogo;
      AppCompatImageView premiumInsuranceLogo = ViewBindings.findChildViewById(rootView, id);
      if (premiumInsuranceLogo == null) {
        break missingId;
      }

      id = R.id.premiumShowButton;
      AppCompatButton premiumShowButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumShowButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.reminderCardView;
      CardView reminderCardView = ViewBindings.findChildViewById(rootView, id);
      if (reminderCardView == null) {
        break missingId;
      }

      id = R.id.settingsCard;
      NavigationListItem settingsCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.supportCard;
      NavigationListItem supportCard = ViewBindings.findChildViewById(rootView, id);
      if (supportCard == null) {
        break missingId;
      }

      id = R.id.textViewFooterProfilePatientInfo;
      TextView textViewFooterProfilePatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooterProfilePatientInfo == null) {
        break missingId;
      }

      id = R.id.titleGeneral;
      TextView titleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (titleGeneral == null) {
        break missingId;
      }

      id = R.id.titleLegal;
      TextView titleLegal = ViewBindings.findChildViewById(rootView, id);
      if (titleLegal == null) {
        break missingId;
      }

      id = R.id.titleOther;
      TextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.trackingIcon;
      ImageView trackingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackingIcon == null) {
        break missingId;
      }

      id = R.id.trackingLayout;
      ConstraintLayout trackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingLayout == null) {
        break missingId;
      }

      id = R.id.trackingProgress;
      ProgressBar trackingProgress = ViewBindings.findChildViewById(rootView, id);
      if (trackingProgress == null) {
        break missingId;
      }

      id = R.id.trackingTitle;
      TextView trackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingTitle == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.welcomeCommitteeImageView;
      ImageView welcomeCommitteeImageView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCommitteeImageView == null) {
        break missingId;
      }

      id = R.id.welcomeForAnonymousUserLayout;
      ConstraintLayout welcomeForAnonymousUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeForAnonymousUserLayout == null) {
        break missingId;
      }

      id = R.id.welcomeLeadTextTextView;
      TextView welcomeLeadTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLeadTextTextView == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTextView;
      TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The ScrollView cast runs last, so a root of
      // another type throws ClassCastException here even though every child was found.
      return new FragmentProfileBinding((ScrollView) rootView, binding_addChildHeader, agb,
          childHeaderSkeleton, containerLoginButton, containerPersonalSettings,
          declarationOfParticipationInPremiumContract, documentsConsent, einstellungen, einwilligung,
          faqCard, furtherInfo, impressum, loginButton, logout, personalDataCard, premiumElement,
          premiumIcon, premiumInsuranceLogo, premiumShowButton, registerButton, reminderCardView,
          settingsCard, supportCard, textViewFooterProfilePatientInfo, titleGeneral, titleLegal,
          titleOther, trackingIcon, trackingLayout, trackingProgress, trackingTitle, versionNumber,
          welcomeCommitteeImageView, welcomeForAnonymousUserLayout, welcomeLeadTextTextView,
          welcomeTitleTextView);
    }
    // getResourceName gives the id's package:type/entry name for the message. The String reuses
    // the label's name, which Java allows since labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partially bound is returned: once any lookup here fails, this exception is the only
    // outcome of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
