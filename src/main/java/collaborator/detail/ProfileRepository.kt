package collaborator.detail

/**
 * The header factory that CollaboratorDetailViewModel holds (`viewModel.factory`), registered as
 * one shared instance by EmptySingletonDefinition. The detail screen asks it for the
 * CollaboratorDetailHeader of the loaded collaborator.
 */
class ProfileRepository
