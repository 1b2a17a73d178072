/*
 * With no dependencies, one factory is shared through InstanceHolder, while each get still returns
 * a new UserMapper.
 */
package com.veltara.authentication.domain;

import dagger.internal.Factory;

public final class UserMapper_Factory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}
