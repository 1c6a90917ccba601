/*
 * Empty implementation of ServiceApiExt and ServiceMarker, registered through @Service with
 * ServiceFunction as its function.
 */
package app.databinding.mapper.main.service;

import com.didi.drouter.annotation.Service;

import app.databinding.mapper.main.api.ServiceApiExt;
import app.service.function.base.ServiceFunction;

@Service(cache = 2, function = ServiceFunction.class)
public final class ServiceImpl2 implements ServiceApiExt, ServiceMarker {
}
