package app.ui.base2

/**
 * UI事件密封类，代表界面上可能发生的各种事件。
 * 这个类的子类包括了加载对话框的显示与隐藏以及Toast消息的显示。
 */
sealed class UiEvent
