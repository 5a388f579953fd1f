package com.zenrezo.core.domain.exceptions.giftCard

import com.zenrezo.core.domain.exceptions.AppHandledException

// The gift card's code matches no card
class GiftCardNotExist(message: String? = null) : AppHandledException(message)

// The amount to redeem is more than the card was bought for
class RedemptionAmountGreaterThanPurchaseAmount(message: String? = null) : AppHandledException(message)

// The amount to redeem is more than the card has left
class RedemptionAmountGreaterThanRemainingBalance(message: String? = null) : AppHandledException(message)

// The card can not be redeemed in this store
class VoucherCanNotBeRedeemedInStore(message: String? = null) : AppHandledException(message)
