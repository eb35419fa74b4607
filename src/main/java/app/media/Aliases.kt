/*
 * Several names share one target: SessionState, SessionStateImpl and VerificationState are all
 * SessionIdProvider, so they are interchangeable types, not distinct ones.
 */
package app.media

// The start code's names for the container's parts: one class each.
typealias UXConfigRepository = ConfigHolder
typealias UXConfigRepositoryImpl = ConfigHolder
typealias SessionState = SessionIdProvider
typealias SessionStateImpl = SessionIdProvider
typealias VerificationState = SessionIdProvider
typealias SessionDeps = Pipeline
typealias SessionDepsImpl = Pipeline
typealias StarterDependencies = ActivityTracker
typealias Engine = AppContainer
typealias VerifyRequestOptions = VerificationTracker
typealias ConfigHolder2 = NetworkHolder
typealias EndpointConfig = ConversationImpl
typealias FileCallback = Callbacks.Listener
typealias MemoryInfoProvider = Uploader
