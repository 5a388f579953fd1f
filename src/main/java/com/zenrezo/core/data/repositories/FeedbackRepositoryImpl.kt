package com.zenrezo.core.data.repositories

import android.util.Log
import com.zenrezo.core.data.db.dao.FeedbackDao
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.request.FeedbackSerializable
import com.zenrezo.core.domain.repositories.FeedbackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * Implementación de [FeedbackRepository] que almacena localmente la retroalimentación
 * y se encarga de sincronizar pendientes con el backend al crearse el repositorio.
 *
 * @property feedbackDao DAO de almacenamiento local.
 * @property feedbackNetworkDataSource Fuente de datos remota.
 * @param scope Ámbito de corrutinas global usado para intentar subir la cola.
 */
class FeedbackRepositoryImpl @Inject constructor(
    private val feedbackDao: FeedbackDao,
    private val feedbackNetworkDataSource: FeedbackNetworkDataSource,
    @Named("globalScope") scope: CoroutineScope
): FeedbackRepository {

    private val feedbackChannel = Channel<FeedbackEntity>(Channel.CONFLATED)

    /**
     * Runs once per repository instance on the injected scope, without waiting. saveFeedback does
     * not start another upload.
     */
    init {
        scope.launch {
            uploadPending()
        }
    }

    /**
     * Envía las calificaciones almacenadas localmente que aún no se han sincronizado.
     */
    private suspend fun uploadPending() {
        // A failure in the read, the upload or the local write is only logged, and nothing retries
        // until a new instance is created. The upload call is made even when no rows are stored.
        try {
            // 1. Recopilar todos los datos de una vez
            val currentAll = feedbackDao.getAll()

            // 2. Convertir a objetos serializables
             val feedbacks = currentAll.map{
                 // Only these four fields are sent.
                 FeedbackSerializable(it.datetime!!, it.feedbackType!!, it.objectId!!, it.feedbackId)
             }

            // 3. Intentar subir TODO en una sola llamada
            feedbackNetworkDataSource.upload(feedbacks)

            // 4. Procesar en local los registros ya enviados
            feedbackDao.insertAll(currentAll)
        } catch (e: Exception) {
            // Mantener filas pendientes si la subida fallo
            Log.e("Exception", "Error subiendo", e)
        }
    }

    /**
     * Nothing is stored until the flow is collected.
     */
    override fun saveFeedback(feedback: FeedbackEntity): Flow<Unit> = flow {
        emit(
            feedbackDao.insert(
                feedback
            )
        )
    }
}
