/*
 * Fills a caller-supplied route table with a fixed set of entries, each mapping a text key to a
 * page target, for the router's MetaLoader base type. The single method, load, runs thirty-seven
 * blocks in a fixed order. Each block gets a key from StringDecoder or TextDecoder, creates a
 * RouterMeta of fragment or activity type, fills it through assembleRouter, and stores it in the
 * map. Thirty-four entries target fragment classes and come with a freshly created proxy object;
 * three target activity classes and have no proxy. The class keeps no state of its own, so the
 * caller owns the map and decides when load runs.
 */
package com.didi.drouter.loader.host;

import com.core.text.TextDecoder;

import java.util.Map;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import app.common.codec.text.decoder.StringDecoder;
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

/**
 * It holds no fields, so one instance can fill any number of maps, and each call repeats the same
 * sequence of builds and puts.
 */
public class RouterLoader extends MetaLoader {

    /**
     * Registers every route entry under its decoded key.
     */
    @Override
    public void load(Map routes) {
        // The key comes from a decoder call rather than a string literal, and each block makes its
        // own call with its own int argument. Keys are used only as map keys. If two blocks decode
        // to equal text, the later put replaces the earlier entry, because Map.put overwrites an
        // existing mapping.
        String key = StringDecoder.decode(new byte[]{}, 200);
        // RouterMeta.build fixes the entry kind before anything else. FRAGMENT blocks pass a proxy
        // instance to assembleRouter, and the ACTIVITY blocks (item12, item34, item35) pass null
        // in that position.
        RouterMeta item = RouterMeta.build(RouterMeta.FRAGMENT);
        // The two leading empty strings are the same in every block, and the third argument is
        // decoded by a call separate from the key's. The trailing null, null, 0, 0, false are also
        // identical across all thirty-seven blocks. Only the decoded values, the build type, the
        // target class and the proxy differ from entry to entry, so a new route is added by
        // copying a block and changing those four things.
        item.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 37),
                app.download.router.WebPageFragment.class,
                new WebFragmentProxy(),
                null,
                null,
                0, 0, false);
        // The put comes last in each block, so the map only ever receives a fully assembled
        // RouterMeta. routes is a raw Map, so the String key and RouterMeta value go in unchecked
        // and readers must cast them. A null or read-only map makes this first put throw, and
        // nothing gets added.
        routes.put(key, item);

        // The blocks are independent of one another, so reordering them changes nothing unless two
        // keys collide, in which case the later block's entry is the one that stays.
        String key1 = StringDecoder.decode(new byte[]{}, 117);
        RouterMeta item1 = RouterMeta.build(RouterMeta.FRAGMENT);
        // Target classes are written fully qualified because several share a simple name across
        // packages: three HomeFragment classes, two PagFragment, two ItemListFragment, and
        // LoadingFragment in two packages. An import could not cover them all without clashing.
        item1.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 62),
                app.databinding.mapper.feature.HomeFragment.class,
                new HomeFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key1, item1);

        // From here on, keys also come from TextDecoder. The two decoders are mixed freely for
        // keys and for the third assembleRouter argument, and a block may use one decoder for its
        // key and the other for its value, as this one does.
        String key2 = TextDecoder.decode(new byte[]{}, 113);
        RouterMeta item2 = RouterMeta.build(RouterMeta.FRAGMENT);
        item2.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 126),
                app.ui.home.HomeFragment.class,
                new HomeFeedFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key2, item2);

        String key3 = TextDecoder.decode(new byte[]{}, 244);
        RouterMeta item3 = RouterMeta.build(RouterMeta.FRAGMENT);
        item3.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 148),
                app.ui.home.ItemListFragment.class,
                new ItemsFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key3, item3);

        String key4 = TextDecoder.decode(new byte[]{}, 128);
        RouterMeta item4 = RouterMeta.build(RouterMeta.FRAGMENT);
        item4.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 160),
                app.banner.BannerFragment.class,
                new HomeBannerFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key4, item4);

        String key5 = TextDecoder.decode(new byte[]{}, 125);
        RouterMeta item5 = RouterMeta.build(RouterMeta.FRAGMENT);
        // A proxy's name need not match its target class's name; here a recent-items proxy is
        // paired with ToolListFragment. The pairing exists only because both are passed in the
        // same call, so when a target changes, its proxy argument in the same block must be
        // checked too.
        item5.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 71),
                app.ui.binding.ToolListFragment.class,
                new HomeRecentFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key5, item5);

        String key6 = TextDecoder.decode(new byte[]{}, 216);
        RouterMeta item6 = RouterMeta.build(RouterMeta.FRAGMENT);
        item6.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 129),
                app.ui.settings2.SwitchSettingsFragment.class,
                new AccountFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key6, item6);

        String key7 = TextDecoder.decode(new byte[]{}, 64);
        RouterMeta item7 = RouterMeta.build(RouterMeta.FRAGMENT);
        item7.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 75),
                app.menu.SettingsFragment.class,
                new SettingsFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key7, item7);

        String key8 = TextDecoder.decode(new byte[]{}, 190);
        RouterMeta item8 = RouterMeta.build(RouterMeta.FRAGMENT);
        // This block and item11 both target app.binding3.LoadingFragment, but with different
        // proxies: SecurityFragmentProxy here and LoadingFragmentProxy there. One fragment class
        // is therefore reachable under two keys, each with its own proxy instance and its own
        // decoded value.
        item8.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 207),
                app.binding3.LoadingFragment.class,
                new SecurityFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key8, item8);

        String key9 = StringDecoder.decode(new byte[]{}, 249);
        RouterMeta item9 = RouterMeta.build(RouterMeta.FRAGMENT);
        item9.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 198),
                app.assets.browser.ToggleFragment.class,
                new PasswordFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key9, item9);

        String key10 = StringDecoder.decode(new byte[]{}, 213);
        RouterMeta item10 = RouterMeta.build(RouterMeta.FRAGMENT);
        item10.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 26),
                app.ui.settings2.ToggleSettingsFragment.class,
                new OptionsFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key10, item10);

        String key11 = StringDecoder.decode(new byte[]{}, 178);
        RouterMeta item11 = RouterMeta.build(RouterMeta.FRAGMENT);
        item11.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 111),
                app.binding3.LoadingFragment.class,
                new LoadingFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key11, item11);

        String key12 = TextDecoder.decode(new byte[]{}, 245);
        // This is the first of the three activity entries. The build type is ACTIVITY and the
        // proxy position receives null, unlike every fragment block.
        RouterMeta item12 = RouterMeta.build(RouterMeta.ACTIVITY);
        // Apart from the null proxy and the activity class literal, this call takes the same fixed
        // trailing arguments as the fragment blocks, so the entry kind is set only by the build
        // call above.
        item12.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 169),
                com.app.screen.FragmentHostActivity.class,
                null,
                null,
                null,
                0, 0, false);
        routes.put(key12, item12);

        String key13 = TextDecoder.decode(new byte[]{}, 218);
        RouterMeta item13 = RouterMeta.build(RouterMeta.FRAGMENT);
        item13.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 223),
                app.ui.databinding2.SplashFragment.class,
                new ScreenFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key13, item13);

        String key14 = TextDecoder.decode(new byte[]{}, 242);
        RouterMeta item14 = RouterMeta.build(RouterMeta.FRAGMENT);
        item14.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 5),
                app.ui.storage.StorageFragment2.class,
                new StorageFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key14, item14);

        String key15 = StringDecoder.decode(new byte[]{}, 237);
        RouterMeta item15 = RouterMeta.build(RouterMeta.FRAGMENT);
        item15.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 220),
                app.assets.browser.InfoFragment.class,
                new InfoFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key15, item15);

        String key16 = TextDecoder.decode(new byte[]{}, 150);
        RouterMeta item16 = RouterMeta.build(RouterMeta.FRAGMENT);
        // Two classes named PagFragment, from different packages, are registered here and in
        // item17, each with a separate proxy. The fully qualified literal alone decides which of
        // them a given key reaches.
        item16.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 239),
                app.pag.flow.player.PagFragment.class,
                new PlayerFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key16, item16);

        String key17 = StringDecoder.decode(new byte[]{}, 238);
        RouterMeta item17 = RouterMeta.build(RouterMeta.FRAGMENT);
        item17.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 145),
                app.pag.fragment.PagFragment.class,
                new GalleryFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key17, item17);

        String key18 = TextDecoder.decode(new byte[]{}, 161);
        RouterMeta item18 = RouterMeta.build(RouterMeta.FRAGMENT);
        item18.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 19),
                app.pag.flow.player.HostFragment.class,
                new MusicFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key18, item18);

        String key19 = StringDecoder.decode(new byte[]{}, 5);
        RouterMeta item19 = RouterMeta.build(RouterMeta.FRAGMENT);
        item19.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 171),
                app.databinding.generated2.MainTabFragment.class,
                new TabsFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key19, item19);

        String key20 = StringDecoder.decode(new byte[]{}, 53);
        RouterMeta item20 = RouterMeta.build(RouterMeta.FRAGMENT);
        // ContainerFragment here and MainTabFragment in item19 come from different generated
        // packages, but both are ordinary fragment entries built with the same pattern; nothing in
        // this method links one entry to another.
        item20.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 73),
                app.databinding.main.ContainerFragment.class,
                new TabContentFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key20, item20);

        String key21 = TextDecoder.decode(new byte[]{}, 16);
        RouterMeta item21 = RouterMeta.build(RouterMeta.FRAGMENT);
        item21.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 123),
                app.ui.binding.list.HomeFragment.class,
                new ProfileFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key21, item21);

        String key22 = TextDecoder.decode(new byte[]{}, 14);
        RouterMeta item22 = RouterMeta.build(RouterMeta.FRAGMENT);
        item22.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 57),
                app.pag.fragment.WifiStatusFragment.class,
                new VideoFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key22, item22);

        String key23 = StringDecoder.decode(new byte[]{}, 16);
        RouterMeta item23 = RouterMeta.build(RouterMeta.FRAGMENT);
        // Each proxy is constructed with new inside load, so every call to load creates a fresh
        // set of proxy objects. Entries stored by an earlier call keep the proxies they were built
        // with.
        item23.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 83),
                app.clean.ui.result.CleanResultFragment.class,
                new CloudFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key23, item23);

        String key24 = StringDecoder.decode(new byte[]{}, 60);
        RouterMeta item24 = RouterMeta.build(RouterMeta.FRAGMENT);
        item24.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 9),
                app.permission.ui.PermissionsHostFragment.class,
                new UsageFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key24, item24);

        String key25 = TextDecoder.decode(new byte[]{}, 248);
        RouterMeta item25 = RouterMeta.build(RouterMeta.FRAGMENT);
        item25.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 135),
                app.location.ui.LocationPermissionFragment.class,
                new UsageDetailFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key25, item25);

        String key26 = TextDecoder.decode(new byte[]{}, 135);
        RouterMeta item26 = RouterMeta.build(RouterMeta.FRAGMENT);
        // Like item8 and item11, this block targets a class named LoadingFragment, but from
        // app.databinding5. It is a separate target with its own key, decoded value and proxy.
        item26.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 123),
                app.databinding5.LoadingFragment.class,
                new SearchFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key26, item26);

        String key27 = TextDecoder.decode(new byte[]{}, 39);
        RouterMeta item27 = RouterMeta.build(RouterMeta.FRAGMENT);
        item27.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 133),
                app.ui.fragment.GridFragment.class,
                new CardsFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key27, item27);

        String key28 = StringDecoder.decode(new byte[]{}, 192);
        RouterMeta item28 = RouterMeta.build(RouterMeta.FRAGMENT);
        item28.assembleRouter("", "",
                StringDecoder.decode(new byte[]{}, 134),
                app.ui.fragment.ProgressItemFragment.class,
                new SmallCardFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key28, item28);

        String key29 = StringDecoder.decode(new byte[]{}, 80);
        RouterMeta item29 = RouterMeta.build(RouterMeta.FRAGMENT);
        item29.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 157),
                app.settings.ui.ItemListFragment.class,
                new SmallCardListFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key29, item29);

        String key30 = StringDecoder.decode(new byte[]{}, 23);
        RouterMeta item30 = RouterMeta.build(RouterMeta.FRAGMENT);
        item30.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 4),
                app.ui.home.StatusFragment.class,
                new SmallCardGridFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key30, item30);

        String key31 = TextDecoder.decode(new byte[]{}, 154);
        RouterMeta item31 = RouterMeta.build(RouterMeta.FRAGMENT);
        item31.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 121),
                app.ui.home.SummaryFragment.class,
                new LargeCardFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key31, item31);

        String key32 = StringDecoder.decode(new byte[]{}, 10);
        RouterMeta item32 = RouterMeta.build(RouterMeta.FRAGMENT);
        // Class names and proxy names again differ here: a progress fragment gets the
        // large-card-list proxy. The proxy chosen in this call is the only link between them.
        item32.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 164),
                app.clean.ui.result.ProgressFragment.class,
                new LargeCardListFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key32, item32);

        String key33 = StringDecoder.decode(new byte[]{}, 187);
        RouterMeta item33 = RouterMeta.build(RouterMeta.FRAGMENT);
        item33.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 51),
                app.ui.storage.ActionFragment.class,
                new HeaderFragmentProxy(),
                null,
                null,
                0, 0, false);
        routes.put(key33, item33);

        String key34 = StringDecoder.decode(new byte[]{}, 77);
        // item34 and item35 are the remaining activity entries. They follow item12's pattern:
        // ACTIVITY build type, null proxy, and the same fixed trailing arguments.
        RouterMeta item34 = RouterMeta.build(RouterMeta.ACTIVITY);
        item34.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 232),
                com.app.ui2.ContainerActivity.class,
                null,
                null,
                null,
                0, 0, false);
        routes.put(key34, item34);

        String key35 = StringDecoder.decode(new byte[]{}, 41);
        RouterMeta item35 = RouterMeta.build(RouterMeta.ACTIVITY);
        item35.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 17),
                com.zenrevo.base.container.FatherActivity.class,
                null,
                null,
                null,
                0, 0, false);
        routes.put(key35, item35);

        String key36 = StringDecoder.decode(new byte[]{}, 222);
        RouterMeta item36 = RouterMeta.build(RouterMeta.FRAGMENT);
        // ReportFragment is a fragment entry built with PanelFragmentProxy. Here too the decoded
        // key and the decoded value come from different decoders.
        item36.assembleRouter("", "",
                TextDecoder.decode(new byte[]{}, 216),
                app.assets.browser.ReportFragment.class,
                new PanelFragmentProxy(),
                null,
                null,
                0, 0, false);
        // This is the last put. When load returns, the map holds thirty-seven new entries if every
        // decoded key differs, and fewer if any keys repeat, with the later block's entry kept for
        // each repeated key.
        routes.put(key36, item36);
    }

}
