/*
 * Produces IntercomLiveChat objects through their no-argument constructor, one per get() call.
 * create() always returns the same factory, held in InstanceHolder.
 */
package com.veltara.livechat;

import dagger.internal.Factory;

public final class IntercomLiveChat_Factory implements Factory<IntercomLiveChat> {
  @Override
  public IntercomLiveChat get() {
    return newInstance();
  }

  public static IntercomLiveChat_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntercomLiveChat newInstance() {
    return new IntercomLiveChat();
  }

  private static final class InstanceHolder {
    private static final IntercomLiveChat_Factory INSTANCE = new IntercomLiveChat_Factory();
  }
}
