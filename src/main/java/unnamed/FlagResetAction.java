/*
 * Rx action that clears the static flag for sending location externally.
 */
package unnamed;

import rx.functions.Action0;

public final class FlagResetAction implements Action0 {

    @Override
    public final void call() {

        FeatureFlags.sendLocationExternally = false;
        Logger2.debug();
    }

}
