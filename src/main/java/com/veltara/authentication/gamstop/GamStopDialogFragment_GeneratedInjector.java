package com.veltara.authentication.gamstop;

/**
 * Declares the hook through which a GamStopDialogFragment receives its injected members.
 */
public interface GamStopDialogFragment_GeneratedInjector {
  void injectGamStopDialogFragment(GamStopDialogFragment fragment);
}
