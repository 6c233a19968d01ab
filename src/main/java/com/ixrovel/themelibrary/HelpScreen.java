package com.ixrovel.themelibrary;

import android.os.Bundle;

import com.ixrovel.themelibrary.databinding.ActivityHelpScreenBinding;

/**
 * The local help page, opened by DialogUtils.openHelpScreen (request code 239) when web help is
 * off. Its toolbar's back arrow closes it.
 */
public class HelpScreen extends BaseActivityParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityHelpScreenBinding binding = ActivityHelpScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.help);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        setToolbarFont();
    }
}
