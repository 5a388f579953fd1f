package com.zenrezo.core.domain.poko.appconfig

// A button of the app's menu (the drawer), as the app configuration gives it
data class MenuButton(
    val categoryId: Long,
    val viewType: MenuButtonType?,
    val name: String,
    val imageUrl: String,
    var url: String? = null,
    val parametrizedUrl: String? = null,
    val urlParameters: List<String>? = null,
    val permissions: List<MenuButtonPermission>? = null,
    val userTypeCode: String? = null,
    val userTypeCodeNegative: String? = null,
    val languages: List<LanguageDomain>? = null,
    val campaignId: String? = null,
    val requires: List<MenuButtonRequired>? = null,
    val sentryEnable: Boolean = false,
    val needsAuth: Boolean = false
) {
    // The screen that the button opens
    enum class MenuButtonType {
        HOME, PROPOSALS, NEWS, EVENTS, STORES, CATEGORIES, COMMERCE_MAP, SEARCH, INFO, SERVICES, RESTAURANT,
        DELIVERY, MY_CLUB, FIDELIZATION, LOTTERY, GIFT_CARD_ADMIN, GYMKHANA, EMOTIONS, PROPOSAL_RANKING,
        QR_CAPTURE, VIDEO_CAPTURE, VISIT_LIST, TALLY, TAO, URL, CUSTOM_URL, EXTERNAL_URL
    }

    // A permission that the screen needs
    enum class MenuButtonPermission { CAMERA, EXTERNAL_STORAGE }

    // A user datum that the screen needs
    enum class MenuButtonRequired { DNI }
}
