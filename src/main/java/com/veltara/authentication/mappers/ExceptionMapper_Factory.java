/*
 * Supplies ExceptionMapper instances: create() hands out one shared factory held in
 * InstanceHolder, and each get() call goes through newInstance() to construct a fresh mapper with
 * no arguments.
 */
package com.veltara.authentication.mappers;

import dagger.internal.Factory;

public final class ExceptionMapper_Factory implements Factory<ExceptionMapper> {
  @Override
  public ExceptionMapper get() {
    return newInstance();
  }

  public static ExceptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExceptionMapper newInstance() {
    return new ExceptionMapper();
  }

  private static final class InstanceHolder {
    private static final ExceptionMapper_Factory INSTANCE = new ExceptionMapper_Factory();
  }
}
