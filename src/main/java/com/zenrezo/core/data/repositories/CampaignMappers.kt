/*
 * Converts campaign, voucher-balance and exchange-history responses into domain objects by copying
 * fields one to one. Null lists in a response stay null rather than becoming empty, commerce
 * counts missing from the response become 0, and commerces and vouchers are collected into
 * ArrayList instances.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.responses.campaign.ActivitiesVoucherResponse
import com.zenrezo.core.data.rest.responses.campaign.GiftVoucherExchangeRecord
import com.zenrezo.core.data.rest.responses.campaign.VoucherBalanceResponse
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign
import com.zenrezo.core.domain.poko.campaign.GiftVoucher
import com.zenrezo.core.domain.poko.campaign.HistoryMovement
import com.zenrezo.core.domain.poko.campaign.Movement
import com.zenrezo.core.domain.poko.campaign.Voucher
import com.zenrezo.core.domain.poko.campaign.VoucherBalance

// The gift-voucher campaigns, each with its stores and its vouchers
internal fun ActivitiesVoucherResponse.toDomain(): List<ActivityVoucher> = activityVoucher.map { campaign ->
    ActivityVoucher(
        id = campaign.activityId,
        name = campaign.name,
        description = campaign.description,
        imageURL = campaign.imageURL,
        legalURL = campaign.legalURL,
        legalText = campaign.legalText,
        commerces = campaign.commerces?.mapTo(ArrayList()) { CommerceCampaign(it.id, it.name, it.count ?: 0) },
        giftVouchers = campaign.giftVouchers?.map { giftVoucher ->
            GiftVoucher(giftVoucher.id, giftVoucher.name, giftVoucher.vouchers?.mapTo(ArrayList()) {
                // Each voucher is given the name of its enclosing gift voucher, taken from the
                // outer lambda's giftVoucher.
                Voucher(it.id, giftVoucher.name, it.code, it.amount, it.validUntil)
            })
        }
    )
}

/**
 * The balance is passed through unchanged; movements stay null when the response has none,
 * otherwise each becomes a Movement with date, amount and commerce name.
 */
internal fun VoucherBalanceResponse.toDomain(): VoucherBalance =
    VoucherBalance(balance, movements?.map { Movement(it.date, it.amount, it.commerceName) })

/**
 * One history movement per exchange record, in the records' order; an empty list gives an empty
 * list.
 */
internal fun List<GiftVoucherExchangeRecord>.toDomain(): List<HistoryMovement> =
    map { HistoryMovement(it.userName, it.exchangeAmount, it.voucherCode, it.date, it.commerceName) }
