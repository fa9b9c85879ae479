/*
 * Hilt entry point installed in the fragment component; its one method fills a WaWaFragment's
 * injected fields.
 */
package com.dorsavik.ukaka.module.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaWaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaWaFragment_GeneratedInjector {
  void injectWaWaFragment(WaWaFragment waWaFragment);
}
