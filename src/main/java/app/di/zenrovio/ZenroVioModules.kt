package app.di.zenrovio

import org.koin.dsl.module
import selvalin.SelvaLinRepository
import app.tellenor.data.TelleNorRepositoryImpl as SelvaLinProviderImpl
import repository.SelvaLinRepository as SelvaLinProvider
import selririx.TelleNorRepositoryImpl
import paper3.PaperRepository
import data.paper.BeldaNoRepository
import app.beldano.BeldaNoApi
import app.beldano.BeldaNoApiImpl
import beldano.repository.BeldaNoRepositoryImpl
import app.paper.PaperSuppliesService
import data.remote.RemoteDataSource
import data.remote.RemoteDataSourceImpl

// Each definition is registered as a singleton in the root scope.
val zenroVioModule = module {
    // Added to the eager list only when the module is marked created-at-start; otherwise the
    // singleton is built on first lookup.
    single<PaperSuppliesService> { BeldaNoRepositoryImpl(get()) }

    single<PaperRepository> { BeldaNoRepository(get()) }

    single<SelvaLinRepository> { TelleNorRepositoryImpl(get()) }

    single<SelvaLinProvider> { SelvaLinProviderImpl(get()) }
}

// Data sources, each registered as a singleton in the root scope.
val zenroVioDataModule = module {
    single<BeldaNoApi> { BeldaNoApiImpl() }

    // A single RemoteDataSourceImpl is shared by every consumer of RemoteDataSource in the root
    // scope.
    single<RemoteDataSource> { RemoteDataSourceImpl() }
}
