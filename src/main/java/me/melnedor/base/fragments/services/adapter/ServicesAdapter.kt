package me.melnedor.base.fragments.services.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import me.melnedor.base.common.ImageUtils
import me.melnedor.base.databinding.CellSevicesViewBinding
import me.melnedor.base.model.Service

/**
 * Cell view for one service: its name and icon, with the VIP mark on VIP services. A tap is
 * reported as action 0.
 */
@AndroidEntryPoint
class ServicesAdapter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_ServicesAdapter<Service?>(context, attrs, defStyleAttr) {

    private val cell = CellSevicesViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val layoutId: Int
        get() = 0

    override fun bind(service: Service?) {
        val campaign = service!!.campaignDomain
        cell.serviceText.text = campaign.name
        ImageUtils.setImageFromUrl(cell.iconService, campaign.imgUrl)
        cell.vipImageService.visibility = if (service.isVip) VISIBLE else GONE
        cell.backgroundServices.setOnClickListener { notifyItemAction(0) }
    }
}
