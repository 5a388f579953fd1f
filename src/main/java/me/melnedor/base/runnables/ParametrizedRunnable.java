package me.melnedor.base.runnables;

/** A Runnable that can also be run with a parameter, returning a result. */
public interface ParametrizedRunnable<P, R> extends Runnable {
    R parametrizedRun(P parameter);
}
