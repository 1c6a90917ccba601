package app.ui.model2

/**
 * The service kind under which the main screen's tab services are registered with DRouter
 * (`@Service(function = [TypedModel::class])`); the members a tab has come from its BaseTabService.
 */
interface TypedModel
