package me.melnedor.base.fragments.userDataRegister;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_UserDataRegisterFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = UserDataRegisterFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UserDataRegisterFragment_GeneratedInjector {
  void injectUserDataRegisterFragment(UserDataRegisterFragment userDataRegisterFragment);
}
