package com.zenrezo.core.domain.poko.appconfig

// A button of the app's menu (the drawer), as the app configuration gives it
data class MenuButton(
    @JvmField val categoryId: Long,
    @JvmField val viewType: MenuButtonType?,
    @JvmField val name: String,
    @JvmField val imageUrl: String,
    @JvmField var url: String? = null,
    @JvmField val parametrizedUrl: String? = null,
    @JvmField val urlParameters: List<String>? = null,
    @JvmField val permissions: List<MenuButtonPermission>? = null,
    @JvmField val userTypeCode: String? = null,
    @JvmField val userTypeCodeNegative: String? = null,
    @JvmField val languages: List<LanguageDomain>? = null,
    @JvmField val campaignId: String? = null,
    @JvmField val requires: List<MenuButtonRequired>? = null,
    @JvmField val sentryEnable: Boolean = false,
    @JvmField val needsAuth: Boolean = false
) {
    // The screen that the button opens (the drawer also opens the centre's map and zone screens,
    // which no view type of the configuration names)
    enum class MenuButtonType {
        HOME, PROPOSALS, NEWS, EVENTS, STORES, CATEGORIES, COMMERCE_MAP, SEARCH, INFO, SERVICES, RESTAURANT,
        DELIVERY, MY_CLUB, FIDELIZATION, LOTTERY, GIFT_CARD_ADMIN, GYMKHANA, EMOTIONS, PROPOSAL_RANKING,
        QR_CAPTURE, VIDEO_CAPTURE, VISIT_LIST, TALLY, TAO, URL, CUSTOM_URL, EXTERNAL_URL, MAP_VIEW, ZONE
    }

    // A permission that the screen needs
    enum class MenuButtonPermission { CAMERA, EXTERNAL_STORAGE }

    // A user datum that the screen needs
    enum class MenuButtonRequired { DNI }
}
