package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

import app.service.function.base.ServiceFunction;
import app.ui.model2.ModelItem;
import app.ui.model2.TypedModel;

/**
 * The app's service table for DRouter (as its build step makes it from the {@code @Service}
 * classes): each implementation under the service kind it names, with its cache setting.
 */
public class ServiceLoader extends MetaLoader {

    @Override
    public void load(Map data) {
        put(TypedModel.class, service(app.ui.binding.AppToolService.class, 0), data);
        put(TypedModel.class, service(app.home.tabs.TabServiceImpl.class, 0), data);
        put(TypedModel.class, service(app.home.service.PrimaryTabService.class, 0), data);
        put(TypedModel.class, service(app.home.service.SecondaryTabService.class, 0), data);
        put(TypedModel.class, service(app.databinding.mapper.feature.FragmentService.class, 0), data);
        put(TypedModel.class, service(app.databinding.main.ModuleService.class, 0), data);
        put(TypedModel.class, service(app.databinding.secondary.SecondaryModuleService.class, 0), data);
        put(ModelItem.class, service(app.ui.binding.registry.ServiceProvider2.class, 0), data);
        put(ModelItem.class, service(app.ui.databinding.service.FeatureServiceImpl.class, 0), data);
        put(ModelItem.class, service(app.feature.banner.service.FunctionServiceImpl.class, 0), data);
        put(ModelItem.class, service(app.feature.banner.service.AltServiceImpl.class, 0), data);
        put(ModelItem.class, service(data.traffic.UsageItem.class, 0), data);
        put(ServiceFunction.class, service(app.databinding.mapper.main.service.ServiceImpl2.class, 2), data);
        put(ServiceFunction.class, service(app.databinding.mapper.main.service.DefaultServiceImpl.class, 2), data);
    }

    private static RouterMeta service(Class<?> implementation, int cache) {
        return RouterMeta.build(RouterMeta.SERVICE).assembleService(implementation, null, "", null, 0, cache);
    }
}
