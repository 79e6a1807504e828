package app.di.zenrovio

import android.support.v4.media.a_2
import androidx.navigation.fragment.b_2
import definition.BeanDefinition
import definition.DefinitionKind
import selvalin.SelvaLinRepository
import governmentplanimpl.SelvaLinProviderImpl
import governmentplanprovider.SelvaLinProvider
import governmentplansdata.TelleNorRepositoryImpl
import indexing.DefinitionHelper
import paper3.PaperRepository
import data.paper.BeldaNoRepository
import app.beldano.BeldaNoApi
import app.beldano.BeldaNoApiImpl
import beldano.repository.BeldaNoRepositoryImpl
import app.paper.PaperSuppliesService
import data.remote.RemoteDataSource
import data.remote.RemoteDataSourceImpl
import di.koin.RootScope

// Each definition is registered as a singleton in the root scope.
val zenroVioModule = b_2.l0 {
    val kind = DefinitionKind.Singleton
    val qualifier = RootScope.rootQualifier

    val paperSuppliesDefinition = BeanDefinition(
        qualifier,
        PaperSuppliesService::class,
        null,
        { BeldaNoRepositoryImpl(get(null, BeldaNoApi::class, null)) },
        kind,
        emptyList()
    )
    val paperSuppliesFactory = a_2.C(
        paperSuppliesDefinition,
        this,
        DefinitionHelper.indexKey(paperSuppliesDefinition.primaryType, null, qualifier),
        false
    )
    // Added to the eager list only when the module is marked created-at-start; otherwise the
    // singleton is built on first lookup.
    if (createdAtStart) {
        eagerInstances.add(paperSuppliesFactory)
    }
    // The pair is built and discarded; registration has already happened through the factory
    // construction above.
    Pair(this, paperSuppliesFactory)

    val paperDefinition = BeanDefinition(
        qualifier,
        PaperRepository::class,
        null,
        { BeldaNoRepository(get(null, PaperSuppliesService::class, null)) },
        kind,
        emptyList()
    )
    val paperFactory = a_2.C(
        paperDefinition,
        this,
        DefinitionHelper.indexKey(paperDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(paperFactory)
    }
    Pair(this, paperFactory)

    val selvaLinDefinition = BeanDefinition(
        qualifier,
        SelvaLinRepository::class,
        null,
        { TelleNorRepositoryImpl(get(null, RemoteDataSource::class, null)) },
        kind,
        emptyList()
    )
    val selvaLinFactory = a_2.C(
        selvaLinDefinition,
        this,
        DefinitionHelper.indexKey(selvaLinDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(selvaLinFactory)
    }
    Pair(this, selvaLinFactory)

    val selvaLinProviderDefinition = BeanDefinition(
        qualifier,
        SelvaLinProvider::class,
        null,
        { SelvaLinProviderImpl(get(null, SelvaLinRepository::class, null)) },
        kind,
        emptyList()
    )
    val selvaLinProviderFactory = a_2.C(
        selvaLinProviderDefinition,
        this,
        DefinitionHelper.indexKey(selvaLinProviderDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(selvaLinProviderFactory)
    }
    Pair(this, selvaLinProviderFactory)
}

// Data sources, each registered as a singleton in the root scope.
val zenroVioDataModule = b_2.l0 {
    val kind = DefinitionKind.Singleton
    val qualifier = RootScope.rootQualifier

    val beldaNoApiDefinition = BeanDefinition(
        qualifier,
        BeldaNoApi::class,
        null,
        { BeldaNoApiImpl() },
        kind,
        emptyList()
    )
    val beldaNoApiFactory = a_2.C(
        beldaNoApiDefinition,
        this,
        DefinitionHelper.indexKey(beldaNoApiDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(beldaNoApiFactory)
    }
    Pair(this, beldaNoApiFactory)

    // A single RemoteDataSourceImpl is shared by every consumer of RemoteDataSource in the root
    // scope.
    val remoteDataSourceDefinition = BeanDefinition(
        qualifier,
        RemoteDataSource::class,
        null,
        { RemoteDataSourceImpl() },
        kind,
        emptyList()
    )
    val remoteDataSourceFactory = a_2.C(
        remoteDataSourceDefinition,
        this,
        DefinitionHelper.indexKey(remoteDataSourceDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(remoteDataSourceFactory)
    }
    Pair(this, remoteDataSourceFactory)
}
