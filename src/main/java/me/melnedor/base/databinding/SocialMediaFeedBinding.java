/*
 * Binds the social_media_feed layout, a FrameLayout root with thirty-four required children:
 * twenty-three TextViews, six LinearLayouts, one ScrollView and four SocialMediaFeedRecommendation
 * views. inflate creates the tree and hands its root to bind. bind searches for each child by ID
 * in alphabetical order of the ID names, then either throws or passes all the views to the private
 * constructor. The finished binding exposes every child as a public final field and the root
 * through getRoot; it holds references only and changes no view.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.xeerpa.SocialMediaFeedRecommendation;

/**
 * Implements ViewBinding, whose contract is getRoot; apart from that there are only static
 * factories and stored references.
 */
public final class SocialMediaFeedBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. The cast in bind requires the layout's root to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind passes a value only
   * after checking it for null, so a binding in hand never holds a null view.
   */
  @NonNull
  public final TextView feedCelebText;

  @NonNull
  public final TextView feedEmailField;

  @NonNull
  public final TextView feedEmailText;

  /**
   * These two LinearLayouts are looked up independently, so each ID must exist in the layout on
   * its own.
   */
  @NonNull
  public final LinearLayout feedFriendsContainer;

  @NonNull
  public final LinearLayout feedFriendsList;

  @NonNull
  public final TextView feedFriendsText;

  @NonNull
  public final TextView feedFriendsTitle;

  /**
   * Name, surname, email and location each come as a Field and a Text TextView with separate IDs,
   * and all eight must be present for bind to succeed.
   */
  @NonNull
  public final TextView feedLocationField;

  @NonNull
  public final TextView feedLocationText;

  @NonNull
  public final TextView feedNameField;

  @NonNull
  public final TextView feedNameText;

  @NonNull
  public final TextView feedNoContent;

  @NonNull
  public final SocialMediaFeedRecommendation feedRecommendationByAgeRow;

  @NonNull
  public final SocialMediaFeedRecommendation feedRecommendationByGenderRow;

  @NonNull
  public final SocialMediaFeedRecommendation feedRecommendationByLocationRow;

  @NonNull
  public final SocialMediaFeedRecommendation feedRecommendationByRecommRow;

  @NonNull
  public final TextView feedRecommendationsByAge;

  @NonNull
  public final TextView feedRecommendationsByGender;

  @NonNull
  public final TextView feedRecommendationsByLocation;

  @NonNull
  public final TextView feedRecommendationsByRecomm;

  @NonNull
  public final LinearLayout feedRecommendationsContainer;

  /**
   * StatisticsKeywords and StatisticsText are checked before the plain RecommendationsText and
   * RecommendationsTitle, because the lookups follow the ID names in alphabetical order.
   */
  @NonNull
  public final TextView feedRecommendationsStatisticsKeywords;

  @NonNull
  public final TextView feedRecommendationsStatisticsText;

  @NonNull
  public final TextView feedRecommendationsText;

  @NonNull
  public final TextView feedRecommendationsTitle;

  @NonNull
  public final ScrollView feedScrollView;

  @NonNull
  public final TextView feedSurnameField;

  @NonNull
  public final TextView feedSurnameText;

  @NonNull
  public final LinearLayout feedUserDataContainer;

  @NonNull
  public final TextView feedYourData;

  @NonNull
  public final LinearLayout feedYourPlacesContainer;

  @NonNull
  public final LinearLayout feedYourPlacesList;

  @NonNull
  public final TextView feedYourPlacesText;

  @NonNull
  public final TextView feedYourPlacesTitle;

  /**
   * The root plus thirty-four views arrive by position. Many parameters share the TextView type,
   * so a swapped argument would still compile; the call in bind must match this order exactly.
   */
  private SocialMediaFeedBinding(@NonNull FrameLayout rootView, @NonNull TextView feedCelebText,
      @NonNull TextView feedEmailField, @NonNull TextView feedEmailText,
      @NonNull LinearLayout feedFriendsContainer, @NonNull LinearLayout feedFriendsList,
      @NonNull TextView feedFriendsText, @NonNull TextView feedFriendsTitle,
      @NonNull TextView feedLocationField, @NonNull TextView feedLocationText,
      @NonNull TextView feedNameField, @NonNull TextView feedNameText,
      @NonNull TextView feedNoContent,
      @NonNull SocialMediaFeedRecommendation feedRecommendationByAgeRow,
      @NonNull SocialMediaFeedRecommendation feedRecommendationByGenderRow,
      @NonNull SocialMediaFeedRecommendation feedRecommendationByLocationRow,
      @NonNull SocialMediaFeedRecommendation feedRecommendationByRecommRow,
      @NonNull TextView feedRecommendationsByAge, @NonNull TextView feedRecommendationsByGender,
      @NonNull TextView feedRecommendationsByLocation,
      @NonNull TextView feedRecommendationsByRecomm,
      @NonNull LinearLayout feedRecommendationsContainer,
      @NonNull TextView feedRecommendationsStatisticsKeywords,
      @NonNull TextView feedRecommendationsStatisticsText,
      @NonNull TextView feedRecommendationsText, @NonNull TextView feedRecommendationsTitle,
      @NonNull ScrollView feedScrollView, @NonNull TextView feedSurnameField,
      @NonNull TextView feedSurnameText, @NonNull LinearLayout feedUserDataContainer,
      @NonNull TextView feedYourData, @NonNull LinearLayout feedYourPlacesContainer,
      @NonNull LinearLayout feedYourPlacesList, @NonNull TextView feedYourPlacesText,
      @NonNull TextView feedYourPlacesTitle) {
    // These are plain assignments with no checks. The non-null guarantee comes entirely from bind,
    // the only caller of this private constructor.
    this.rootView = rootView;
    this.feedCelebText = feedCelebText;
    this.feedEmailField = feedEmailField;
    this.feedEmailText = feedEmailText;
    this.feedFriendsContainer = feedFriendsContainer;
    this.feedFriendsList = feedFriendsList;
    this.feedFriendsText = feedFriendsText;
    this.feedFriendsTitle = feedFriendsTitle;
    this.feedLocationField = feedLocationField;
    this.feedLocationText = feedLocationText;
    this.feedNameField = feedNameField;
    this.feedNameText = feedNameText;
    this.feedNoContent = feedNoContent;
    this.feedRecommendationByAgeRow = feedRecommendationByAgeRow;
    this.feedRecommendationByGenderRow = feedRecommendationByGenderRow;
    this.feedRecommendationByLocationRow = feedRecommendationByLocationRow;
    this.feedRecommendationByRecommRow = feedRecommendationByRecommRow;
    this.feedRecommendationsByAge = feedRecommendationsByAge;
    this.feedRecommendationsByGender = feedRecommendationsByGender;
    this.feedRecommendationsByLocation = feedRecommendationsByLocation;
    this.feedRecommendationsByRecomm = feedRecommendationsByRecomm;
    this.feedRecommendationsContainer = feedRecommendationsContainer;
    this.feedRecommendationsStatisticsKeywords = feedRecommendationsStatisticsKeywords;
    this.feedRecommendationsStatisticsText = feedRecommendationsStatisticsText;
    this.feedRecommendationsText = feedRecommendationsText;
    this.feedRecommendationsTitle = feedRecommendationsTitle;
    this.feedScrollView = feedScrollView;
    this.feedSurnameField = feedSurnameField;
    this.feedSurnameText = feedSurnameText;
    this.feedUserDataContainer = feedUserDataContainer;
    this.feedYourData = feedYourData;
    this.feedYourPlacesContainer = feedYourPlacesContainer;
    this.feedYourPlacesList = feedYourPlacesList;
    this.feedYourPlacesText = feedYourPlacesText;
    this.feedYourPlacesTitle = feedYourPlacesTitle;
  }

  /**
   * Returns the root typed as a FrameLayout rather than as a View, which narrows the ViewBinding
   * return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root is attached to nothing and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The inflater still derives layout
    // params from a non-null parent, and addView below attaches the same root that bind then
    // wraps.
    View root = inflater.inflate(R.layout.social_media_feed, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaFeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labeled block lets every failed check jump past the return straight to the throw, with
    // id already holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest. For example, a layout lacking both feed_email_text and feed_scroll_view reports
      // feed_email_text.
      id = R.id.feed_celeb_text;
      TextView feedCelebText = ViewBindings.findChildViewById(rootView, id);
      if (feedCelebText == null) {
        break missingId;
      }

      id = R.id.feed_email_field;
      TextView feedEmailField = ViewBindings.findChildViewById(rootView, id);
      if (feedEmailField == null) {
        break missingId;
      }

      id = R.id.feed_email_text;
      TextView feedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (feedEmailText == null) {
        break missingId;
      }

      // Container LinearLayouts are checked among the TextViews in name order, not before their
      // contents.
      id = R.id.feed_friends_container;
      LinearLayout feedFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedFriendsContainer == null) {
        break missingId;
      }

      id = R.id.feed_friends_list;
      LinearLayout feedFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (feedFriendsList == null) {
        break missingId;
      }

      id = R.id.feed_friends_text;
      TextView feedFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (feedFriendsText == null) {
        break missingId;
      }

      id = R.id.feed_friends_title;
      TextView feedFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedFriendsTitle == null) {
        break missingId;
      }

      id = R.id.feed_location_field;
      TextView feedLocationField = ViewBindings.findChildViewById(rootView, id);
      if (feedLocationField == null) {
        break missingId;
      }

      id = R.id.feed_location_text;
      TextView feedLocationText = ViewBindings.findChildViewById(rootView, id);
      if (feedLocationText == null) {
        break missingId;
      }

      id = R.id.feed_name_field;
      TextView feedNameField = ViewBindings.findChildViewById(rootView, id);
      if (feedNameField == null) {
        break missingId;
      }

      id = R.id.feed_name_text;
      TextView feedNameText = ViewBindings.findChildViewById(rootView, id);
      if (feedNameText == null) {
        break missingId;
      }

      id = R.id.feed_no_content;
      TextView feedNoContent = ViewBindings.findChildViewById(rootView, id);
      if (feedNoContent == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the ID, and this assignment casts it to
      // SocialMediaFeedRecommendation. A view of another type under this ID therefore throws
      // ClassCastException here instead of the missing-ID exception.
      id = R.id.feed_recommendation_by_age_row;
      SocialMediaFeedRecommendation feedRecommendationByAgeRow = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationByAgeRow == null) {
        break missingId;
      }

      id = R.id.feed_recommendation_by_gender_row;
      SocialMediaFeedRecommendation feedRecommendationByGenderRow = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationByGenderRow == null) {
        break missingId;
      }

      id = R.id.feed_recommendation_by_location_row;
      SocialMediaFeedRecommendation feedRecommendationByLocationRow = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationByLocationRow == null) {
        break missingId;
      }

      id = R.id.feed_recommendation_by_recomm_row;
      SocialMediaFeedRecommendation feedRecommendationByRecommRow = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationByRecommRow == null) {
        break missingId;
      }

      // These four TextView IDs differ from the four row IDs above only by the plural
      // recommendations. A layout with just the rows still fails here at
      // feed_recommendations_by_age.
      id = R.id.feed_recommendations_by_age;
      TextView feedRecommendationsByAge = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsByAge == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_by_gender;
      TextView feedRecommendationsByGender = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsByGender == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_by_location;
      TextView feedRecommendationsByLocation = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsByLocation == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_by_recomm;
      TextView feedRecommendationsByRecomm = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsByRecomm == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_container;
      LinearLayout feedRecommendationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsContainer == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_statistics_keywords;
      TextView feedRecommendationsStatisticsKeywords = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsStatisticsKeywords == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_statistics_text;
      TextView feedRecommendationsStatisticsText = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsStatisticsText == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_text;
      TextView feedRecommendationsText = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsText == null) {
        break missingId;
      }

      id = R.id.feed_recommendations_title;
      TextView feedRecommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedRecommendationsTitle == null) {
        break missingId;
      }

      // The ScrollView is found by ID like any other child, wherever it sits below the root.
      id = R.id.feed_scroll_view;
      ScrollView feedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (feedScrollView == null) {
        break missingId;
      }

      id = R.id.feed_surname_field;
      TextView feedSurnameField = ViewBindings.findChildViewById(rootView, id);
      if (feedSurnameField == null) {
        break missingId;
      }

      id = R.id.feed_surname_text;
      TextView feedSurnameText = ViewBindings.findChildViewById(rootView, id);
      if (feedSurnameText == null) {
        break missingId;
      }

      id = R.id.feed_user_data_container;
      LinearLayout feedUserDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedUserDataContainer == null) {
        break missingId;
      }

      id = R.id.feed_your_data;
      TextView feedYourData = ViewBindings.findChildViewById(rootView, id);
      if (feedYourData == null) {
        break missingId;
      }

      id = R.id.feed_your_places_container;
      LinearLayout feedYourPlacesContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedYourPlacesContainer == null) {
        break missingId;
      }

      id = R.id.feed_your_places_list;
      LinearLayout feedYourPlacesList = ViewBindings.findChildViewById(rootView, id);
      if (feedYourPlacesList == null) {
        break missingId;
      }

      id = R.id.feed_your_places_text;
      TextView feedYourPlacesText = ViewBindings.findChildViewById(rootView, id);
      if (feedYourPlacesText == null) {
        break missingId;
      }

      // This is the last check. Once feed_your_places_title is found, all thirty-four references
      // are non-null and construction cannot fail for a missing view.
      id = R.id.feed_your_places_title;
      TextView feedYourPlacesTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedYourPlacesTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly. The cast makes a
      // root that is not a FrameLayout throw ClassCastException here, after all lookups have
      // passed.
      return new SocialMediaFeedBinding((FrameLayout) rootView, feedCelebText, feedEmailField,
          feedEmailText, feedFriendsContainer, feedFriendsList, feedFriendsText, feedFriendsTitle,
          feedLocationField, feedLocationText, feedNameField, feedNameText, feedNoContent,
          feedRecommendationByAgeRow, feedRecommendationByGenderRow,
          feedRecommendationByLocationRow, feedRecommendationByRecommRow,
          feedRecommendationsByAge, feedRecommendationsByGender, feedRecommendationsByLocation,
          feedRecommendationsByRecomm, feedRecommendationsContainer,
          feedRecommendationsStatisticsKeywords, feedRecommendationsStatisticsText,
          feedRecommendationsText, feedRecommendationsTitle, feedScrollView, feedSurnameField,
          feedSurnameText, feedUserDataContainer, feedYourData, feedYourPlacesContainer,
          feedYourPlacesList, feedYourPlacesText, feedYourPlacesTitle);
    }
    // Example: if feed_name_field is present but feed_name_text is absent, id is left at
    // R.id.feed_name_text, and getResourceName gives its full name ending in id/feed_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from bind, so callers of either
    // inflate overload receive it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
