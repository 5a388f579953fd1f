package me.melnedor.base.activities;

import android.app.Activity;

import com.zenrezo.core.domain.poko.location.ZoneExit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.fragments.action.ZoneFragment;

/**
 * Hands the location request's answer to the zone screen, which tells it in the given activity.
 */
public final class ZoneDispatcher implements Function1<ZoneExit, Unit> {
    public final int kind;
    public final Object target;

    public ZoneDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(ZoneExit zone) {
        return ZoneFragment.showLocation((Activity) target, zone);
    }
}
