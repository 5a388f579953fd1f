package me.melnedor.base;

/**
 * Ids of the data-binding layouts' variables, as DataBinderMapperImpl names them (the class data
 * binding's compiler generates).
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int vm = 2;
}
