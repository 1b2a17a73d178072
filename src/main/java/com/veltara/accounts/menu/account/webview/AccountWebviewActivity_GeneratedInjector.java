/*
 * Declares the hook through which an AccountWebviewActivity receives its injected fields.
 */
package com.veltara.accounts.menu.account.webview;

public interface AccountWebviewActivity_GeneratedInjector {
  void injectAccountWebviewActivity(AccountWebviewActivity accountWebviewActivity);
}
