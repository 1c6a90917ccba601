package com.didi.drouter.loader.host;

import com.zallazo.widget.FragmentHostActivity;
import com.zallazo.widget.DetailActivity;
import com.app.ui2.ContainerActivity;
import com.core.text.TextDecoder;

import java.util.Map;

import app.common.codec.text.decoder.StringDecoder;
import app.extra.screen.ScreenFragment;
import app.feature.pages.detail.info.InfoFragment;
import app.feature.pages.main.cards.CardsFragment;
import app.feature.pages.main.cards.large.LargeCardFragment;
import app.feature.pages.main.cards.large.LargeCardListFragment;
import app.feature.pages.main.cards.small.SmallCardFragment;
import app.feature.pages.main.cards.small.SmallCardGridFragment;
import app.feature.pages.main.cards.small.SmallCardListFragment;
import app.feature.pages.main.header.HeaderFragment;
import app.feature.pages.main.loading.LoadingFragment;
import app.feature.pages.main.tabs.TabContentFragment;
import app.feature.pages.main.tabs.TabsFragment;
import app.feature.pages.profile.ProfileFragment;
import app.feature.pages.search.SearchFragment;
import app.media.gallery.GalleryFragment;
import app.media.music.MusicFragment;
import app.media.player.PlayerFragment;
import app.media.video.VideoFragment;
import app.module.content.list.items.ItemsFragment;
import app.module.content.list.items.home.HomeBannerFragment;
import app.module.content.list.items.home.HomeFeedFragment;
import app.module.content.list.items.home.HomeFragment;
import app.module.content.list.items.home.HomeRecentFragment;
import app.module.content.settings.account.AccountFragment;
import app.module.content.settings.account.security.PasswordFragment;
import app.module.content.settings.account.security.SecurityFragment;
import app.module.content.settings.general.options.OptionsFragment;
import app.module.content.settings.general.options.SettingsFragment;
import app.module.storage.files.cloud.CloudFragment;
import app.ui.storage.StorageFragment;
import app.module.storage.files.local.usage.UsageDetailFragment;
import app.module.storage.files.local.usage.UsageFragment;
import app.web.browser.WebFragment;
import app.router.core.meta.ActivityState;
import app.route.spi.DeepLink;
import app.router.core.proxy.AccountFragmentProxy;
import app.router.core.proxy.CardsFragmentProxy;
import app.router.core.proxy.CloudFragmentProxy;
import app.router.core.proxy.GalleryFragmentProxy;
import app.router.core.proxy.HeaderFragmentProxy;
import app.router.core.proxy.HomeBannerFragmentProxy;
import app.router.core.proxy.HomeFeedFragmentProxy;
import app.router.core.proxy.HomeFragmentProxy;
import app.router.core.proxy.HomeRecentFragmentProxy;
import app.router.core.proxy.InfoFragmentProxy;
import app.router.core.proxy.ItemsFragmentProxy;
import app.router.core.proxy.LargeCardFragmentProxy;
import app.router.core.proxy.LargeCardListFragmentProxy;
import app.router.core.proxy.LoadingFragmentProxy;
import app.router.core.proxy.MusicFragmentProxy;
import app.router.core.proxy.OptionsFragmentProxy;
import app.router.core.proxy.PanelFragmentProxy;
import app.router.core.proxy.PasswordFragmentProxy;
import app.router.core.proxy.PlayerFragmentProxy;
import app.router.core.proxy.ProfileFragmentProxy;
import app.router.core.proxy.ScreenFragmentProxy;
import app.router.core.proxy.SearchFragmentProxy;
import app.router.core.proxy.SecurityFragmentProxy;
import app.router.core.proxy.SettingsFragmentProxy;
import app.router.core.proxy.SmallCardFragmentProxy;
import app.router.core.proxy.SmallCardGridFragmentProxy;
import app.router.core.proxy.SmallCardListFragmentProxy;
import app.router.core.proxy.StorageFragmentProxy;
import app.router.core.proxy.TabContentFragmentProxy;
import app.router.core.proxy.TabsFragmentProxy;
import app.router.core.proxy.UsageDetailFragmentProxy;
import app.router.core.proxy.UsageFragmentProxy;
import app.router.core.proxy.VideoFragmentProxy;
import app.router.core.proxy.WebFragmentProxy;
import app.tools.panel.PanelFragment;

public class RouterLoader extends ActivityState {

    /**
     * Registers every route entry under its decoded key.
     */
    @Override
    public void load(Map activityState) {
        String key = StringDecoder.decode(new byte[]{}, 200);
        DeepLink item = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item.configure("", "",
                StringDecoder.decode(new byte[]{}, 37),
                WebFragment.class,
                new WebFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key, item);

        String key1 = StringDecoder.decode(new byte[]{}, 117);
        DeepLink item1 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item1.configure("", "",
                StringDecoder.decode(new byte[]{}, 62),
                HomeFragment.class,
                new HomeFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key1, item1);

        String key2 = TextDecoder.decode(new byte[]{}, 113);
        DeepLink item2 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item2.configure("", "",
                StringDecoder.decode(new byte[]{}, 126),
                HomeFeedFragment.class,
                new HomeFeedFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key2, item2);

        String key3 = TextDecoder.decode(new byte[]{}, 244);
        DeepLink item3 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item3.configure("", "",
                StringDecoder.decode(new byte[]{}, 148),
                ItemsFragment.class,
                new ItemsFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key3, item3);

        String key4 = TextDecoder.decode(new byte[]{}, 128);
        DeepLink item4 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item4.configure("", "",
                TextDecoder.decode(new byte[]{}, 160),
                HomeBannerFragment.class,
                new HomeBannerFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key4, item4);

        String key5 = TextDecoder.decode(new byte[]{}, 125);
        DeepLink item5 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item5.configure("", "",
                StringDecoder.decode(new byte[]{}, 71),
                HomeRecentFragment.class,
                new HomeRecentFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key5, item5);

        String key6 = TextDecoder.decode(new byte[]{}, 216);
        DeepLink item6 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item6.configure("", "",
                StringDecoder.decode(new byte[]{}, 129),
                AccountFragment.class,
                new AccountFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key6, item6);

        String key7 = TextDecoder.decode(new byte[]{}, 64);
        DeepLink item7 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item7.configure("", "",
                TextDecoder.decode(new byte[]{}, 75),
                SettingsFragment.class,
                new SettingsFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key7, item7);

        String key8 = TextDecoder.decode(new byte[]{}, 190);
        DeepLink item8 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item8.configure("", "",
                TextDecoder.decode(new byte[]{}, 207),
                SecurityFragment.class,
                new SecurityFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key8, item8);

        String key9 = StringDecoder.decode(new byte[]{}, 249);
        DeepLink item9 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item9.configure("", "",
                TextDecoder.decode(new byte[]{}, 198),
                PasswordFragment.class,
                new PasswordFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key9, item9);

        String key10 = StringDecoder.decode(new byte[]{}, 213);
        DeepLink item10 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item10.configure("", "",
                TextDecoder.decode(new byte[]{}, 26),
                OptionsFragment.class,
                new OptionsFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key10, item10);

        String key11 = StringDecoder.decode(new byte[]{}, 178);
        DeepLink item11 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item11.configure("", "",
                StringDecoder.decode(new byte[]{}, 111),
                LoadingFragment.class,
                new LoadingFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key11, item11);

        String key12 = TextDecoder.decode(new byte[]{}, 245);
        DeepLink item12 = DeepLink.create(DeepLink.TYPE_ACTIVITY);
        item12.configure("", "",
                StringDecoder.decode(new byte[]{}, 169),
                FragmentHostActivity.class,
                null,
                null,
                null,
                0, 0, false);
        activityState.put(key12, item12);

        String key13 = TextDecoder.decode(new byte[]{}, 218);
        DeepLink item13 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item13.configure("", "",
                TextDecoder.decode(new byte[]{}, 223),
                ScreenFragment.class,
                new ScreenFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key13, item13);

        String key14 = TextDecoder.decode(new byte[]{}, 242);
        DeepLink item14 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item14.configure("", "",
                TextDecoder.decode(new byte[]{}, 5),
                StorageFragment.class,
                new StorageFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key14, item14);

        String key15 = StringDecoder.decode(new byte[]{}, 237);
        DeepLink item15 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item15.configure("", "",
                StringDecoder.decode(new byte[]{}, 220),
                InfoFragment.class,
                new InfoFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key15, item15);

        String key16 = TextDecoder.decode(new byte[]{}, 150);
        DeepLink item16 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item16.configure("", "",
                StringDecoder.decode(new byte[]{}, 239),
                PlayerFragment.class,
                new PlayerFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key16, item16);

        String key17 = StringDecoder.decode(new byte[]{}, 238);
        DeepLink item17 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item17.configure("", "",
                StringDecoder.decode(new byte[]{}, 145),
                GalleryFragment.class,
                new GalleryFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key17, item17);

        String key18 = TextDecoder.decode(new byte[]{}, 161);
        DeepLink item18 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item18.configure("", "",
                TextDecoder.decode(new byte[]{}, 19),
                MusicFragment.class,
                new MusicFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key18, item18);

        String key19 = StringDecoder.decode(new byte[]{}, 5);
        DeepLink item19 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item19.configure("", "",
                StringDecoder.decode(new byte[]{}, 171),
                TabsFragment.class,
                new TabsFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key19, item19);

        String key20 = StringDecoder.decode(new byte[]{}, 53);
        DeepLink item20 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item20.configure("", "",
                StringDecoder.decode(new byte[]{}, 73),
                TabContentFragment.class,
                new TabContentFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key20, item20);

        String key21 = TextDecoder.decode(new byte[]{}, 16);
        DeepLink item21 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item21.configure("", "",
                StringDecoder.decode(new byte[]{}, 123),
                ProfileFragment.class,
                new ProfileFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key21, item21);

        String key22 = TextDecoder.decode(new byte[]{}, 14);
        DeepLink item22 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item22.configure("", "",
                StringDecoder.decode(new byte[]{}, 57),
                VideoFragment.class,
                new VideoFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key22, item22);

        String key23 = StringDecoder.decode(new byte[]{}, 16);
        DeepLink item23 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item23.configure("", "",
                StringDecoder.decode(new byte[]{}, 83),
                CloudFragment.class,
                new CloudFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key23, item23);

        String key24 = StringDecoder.decode(new byte[]{}, 60);
        DeepLink item24 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item24.configure("", "",
                StringDecoder.decode(new byte[]{}, 9),
                UsageFragment.class,
                new UsageFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key24, item24);

        String key25 = TextDecoder.decode(new byte[]{}, 248);
        DeepLink item25 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item25.configure("", "",
                StringDecoder.decode(new byte[]{}, 135),
                UsageDetailFragment.class,
                new UsageDetailFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key25, item25);

        String key26 = TextDecoder.decode(new byte[]{}, 135);
        DeepLink item26 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item26.configure("", "",
                TextDecoder.decode(new byte[]{}, 123),
                SearchFragment.class,
                new SearchFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key26, item26);

        String key27 = TextDecoder.decode(new byte[]{}, 39);
        DeepLink item27 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item27.configure("", "",
                TextDecoder.decode(new byte[]{}, 133),
                CardsFragment.class,
                new CardsFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key27, item27);

        String key28 = StringDecoder.decode(new byte[]{}, 192);
        DeepLink item28 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item28.configure("", "",
                StringDecoder.decode(new byte[]{}, 134),
                SmallCardFragment.class,
                new SmallCardFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key28, item28);

        String key29 = StringDecoder.decode(new byte[]{}, 80);
        DeepLink item29 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item29.configure("", "",
                TextDecoder.decode(new byte[]{}, 157),
                SmallCardListFragment.class,
                new SmallCardListFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key29, item29);

        String key30 = StringDecoder.decode(new byte[]{}, 23);
        DeepLink item30 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item30.configure("", "",
                TextDecoder.decode(new byte[]{}, 4),
                SmallCardGridFragment.class,
                new SmallCardGridFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key30, item30);

        String key31 = TextDecoder.decode(new byte[]{}, 154);
        DeepLink item31 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item31.configure("", "",
                TextDecoder.decode(new byte[]{}, 121),
                LargeCardFragment.class,
                new LargeCardFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key31, item31);

        String key32 = StringDecoder.decode(new byte[]{}, 10);
        DeepLink item32 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item32.configure("", "",
                TextDecoder.decode(new byte[]{}, 164),
                LargeCardListFragment.class,
                new LargeCardListFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key32, item32);

        String key33 = StringDecoder.decode(new byte[]{}, 187);
        DeepLink item33 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item33.configure("", "",
                TextDecoder.decode(new byte[]{}, 51),
                HeaderFragment.class,
                new HeaderFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key33, item33);

        String key34 = StringDecoder.decode(new byte[]{}, 77);
        DeepLink item34 = DeepLink.create(DeepLink.TYPE_ACTIVITY);
        item34.configure("", "",
                TextDecoder.decode(new byte[]{}, 232),
                ContainerActivity.class,
                null,
                null,
                null,
                0, 0, false);
        activityState.put(key34, item34);

        String key35 = StringDecoder.decode(new byte[]{}, 41);
        DeepLink item35 = DeepLink.create(DeepLink.TYPE_ACTIVITY);
        item35.configure("", "",
                TextDecoder.decode(new byte[]{}, 17),
                DetailActivity.class,
                null,
                null,
                null,
                0, 0, false);
        activityState.put(key35, item35);

        String key36 = StringDecoder.decode(new byte[]{}, 222);
        DeepLink item36 = DeepLink.create(DeepLink.TYPE_FRAGMENT);
        item36.configure("", "",
                TextDecoder.decode(new byte[]{}, 216),
                PanelFragment.class,
                new PanelFragmentProxy(),
                null,
                null,
                0, 0, false);
        activityState.put(key36, item36);
    }

}
