/*
 * Empty ServiceApi implementation registered through the @Service annotation with ServiceFunction
 * as its function.
 */
package app.databinding.mapper.main.service;

import com.didi.drouter.annotation.Service;

import app.databinding.mapper.main.api.ServiceApi;
import app.service.function.base.ServiceFunction;

@Service(cache = 2, function = ServiceFunction.class)
public final class DefaultServiceImpl implements ServiceApi {

}
