/*
 * Creates a new LayoutProvider for the given BalanceMapper on each call, always with mode
 * BUILD_BY_DIRECTLY.
 */
package app.ui.compat;

import app.mapping.BalanceMapper;

public final class LayoutProviderFactory implements LayoutProviderSupplier {

    @Override
    public LayoutProvider createLayout(BalanceMapper balanceMapper) {
        return new LayoutProvider(balanceMapper, LayoutBuilder.Mode.BUILD_BY_DIRECTLY);
    }
}
