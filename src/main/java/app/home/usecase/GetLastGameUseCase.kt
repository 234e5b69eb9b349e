/*
 * Holds the game repository it is given and defines no operations.
 */
package app.home.usecase

import com.talberen.game2048.domain.repository.GameRepository

class GetLastGameUseCase(val repository: GameRepository)
