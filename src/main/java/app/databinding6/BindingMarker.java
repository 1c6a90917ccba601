package app.databinding6;

/**
* 绑定标记接口
*
*/
public interface BindingMarker {
}
